// Stand-in for ExoPlayer's ProgressiveMediaSource: only the members this app uses.
package s4;

public class z_2 extends a_2 {
    /** The media item this source plays. */
    public final q3.k0_2 g;

    public z_2(q3.k0_2 mediaItem, m5.j_2.a_2 dataSourceFactory, q3.z_2 extractorsFactory,
               v3.j_2 drmSessionManager, m5.c0_2 loadErrorHandlingPolicy,
               int continueLoadingCheckIntervalBytes, Object unused) {
        this.g = mediaItem;
    }

    /** Source info refreshed: duration, seekable, live. */
    public void z(long durationUs, boolean isSeekable, boolean isLive) {
    }
}
