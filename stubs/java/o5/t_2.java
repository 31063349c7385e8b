// Stand-in for ExoPlayer's VideoRendererEventListener: only the members this app uses.
package o5;

public interface t_2 {
    void c(u_2 videoSize);

    void g(String decoderName);

    void B(Exception error);

    /** Event dispatcher holding the listener in b. */
    final class a_2 {
        public t_2 b;
    }
}
