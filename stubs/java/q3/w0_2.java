// Stand-in for ExoPlayer's Player interface: only the members this app uses.
package q3;

import java.util.List;

public interface w0_2 {
    long getDuration();

    /** Adds a listener. */
    void s(e_2 listener);

    /** Available commands. */
    final class b_2 {
    }

    /** A set of events. */
    final class d_2 {
    }

    /** A playback position. */
    final class f_2 {
    }

    /** Player listener. */
    interface e_2 {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(t0_2 error);

        void G(int width, int height);

        void L(u3.a_2 cueGroup);

        void P(int trackType, boolean isSelected);

        void a();

        void b(boolean skipSilenceEnabled);

        void c(o5.u_2 videoSize);

        void i(int center, int span, int offset, float centerX);

        void n(j4.a_2 metadata);

        void onAvailableCommandsChanged(b_2 availableCommands);

        void onEvents(w0_2 player, d_2 events);

        void onIsLoadingChanged(boolean isLoading);

        void onIsPlayingChanged(boolean isPlaying);

        void onLoadingChanged(boolean isLoading);

        void onMediaItemTransition(k0_2 mediaItem, int reason);

        void onMediaMetadataChanged(l0_2 mediaMetadata);

        void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

        void onPlaybackParametersChanged(v0_2 playbackParameters);

        void onPlaybackStateChanged(int playbackState);

        void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

        void onPlayerErrorChanged(t0_2 error);

        void onPositionDiscontinuity(int reason);

        void onPositionDiscontinuity(f_2 oldPosition, f_2 newPosition, int reason);

        void onRepeatModeChanged(int repeatMode);

        void onSeekProcessed();

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onStaticMetadataChanged(List list);

        void onTimelineChanged(j1_2 timeline, int reason);

        void onTracksChanged(s4.i0_2 trackGroups, k5.k_2 trackSelections);

        void v(List list);

        void y(float volume);
    }
}
