// Stand-in for ExoPlayer's internal player implementation: only the members this app uses.
package q3;

import java.util.ArrayList;
import java.util.List;

public class b0_2 {
    public int w;
    public int x;
    public boolean y;
    public int z;
    public u0_2 D = new u0_2();
    public int E;
    public long F;
    public final List<a_2> l = new ArrayList<>();

    public long h0(j1_2 timeline, s4.u_2 periodId, long positionUs) {
        return positionUs;
    }

    public void m0(u0_2 info, int timelineChangeReason, int playWhenReadyChangeReason,
                   boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                   long discontinuityPositionUs, int mediaItemTransitionReason) {
    }

    /** One entry of {@link #l}: holds the timeline of one playlist item. */
    public static final class a_2 {
        public j1_2 b;
    }
}
