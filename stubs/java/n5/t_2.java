// Stand-in for ExoPlayer's network type observer: only the members this app uses.
package n5;

public class t_2 {
    public final Object c = new Object();
    public int d;

    /** Network type listener. */
    public interface b_2 {
        void a(int networkType);
    }
}
