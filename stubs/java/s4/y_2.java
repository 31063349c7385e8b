// Stand-in for ExoPlayer's ProgressiveMediaPeriod: only the members this app uses.
package s4;

public class y_2 {
    public w3.w_2 y;
    public Object r;
    public long z;
    public long F;
    public boolean A;
    public int B;
    /** The listener; the app casts it to z_2. */
    public Object g;
    public boolean v;

    public void y() {
    }
}
