// Stand-in for ExoPlayer's Consumer interface: only the members this app uses.
package n5;

public interface g_2 {
    void b(Object value);
}
