// Stand-in for ExoPlayer's asynchronous codec callback: only the members this app uses.
package i4;

public class f_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;

    public void a() {
    }

    public void c(IllegalStateException e) {
    }
}
