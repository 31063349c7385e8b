// Stand-in for ExoPlayer's AudioRendererEventListener: only the members this app uses.
package s3;

public interface o_2 {
    void D(String decoderName);

    /** Event dispatcher holding the listener in b. */
    final class a_2 {
        public o_2 b;
    }
}
