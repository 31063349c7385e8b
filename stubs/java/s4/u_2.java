// Stand-in for ExoPlayer's MediaPeriodId: only the members this app uses.
package s4;

public class u_2 {
    /** True for an ad period. */
    public boolean a() {
        return false;
    }
}
