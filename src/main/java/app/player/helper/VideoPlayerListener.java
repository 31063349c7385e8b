/*
 * Ties a player listener to a player view, a placeholder image and a loading spinner, and reports
 * state changes to a PlayerCallback along with the h1_2 object it was built with. The player calls
 * onPlayerStateChanged, which shows both views for states 1 and 2 and hides them for state 3. It
 * reports buffering, readiness with the player's duration, and playing through the callback.
 * onPlayerError shows a short toast. Every other listener method passes its arguments unchanged,
 * with this listener first, to a static method of y0_2, x0_2 or n_2.
 */
package app.player.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import k5.k_2;

import o5.n_2;
import o5.u_2;

import q3.h1_2;
import q3.j1_2;
import q3.k0_2;
import q3.l0_2;
import q3.t0_2;
import q3.v0_2;
import q3.w0_2;
import q3.x0_2;
import q3.y0_2;

import s4.i0_2;

/**
 * VideoPlayerListener keeps the views around a player and updates them with the player state.
 */
public final class VideoPlayerListener implements w0_2.e_2 {

    /** The callback. */
    public final PlayerCallback callback;

    /** The player view. */
    public final PlayerView playerView;

    /** The playback holder. */
    public final h1_2 playbackHolder;

    /** The loading view. */
    public final SpinKitView loadingView;

    /** The placeholder. */
    public final ImageView placeholder;

    /**
     * Instantiates a new video player listener.
     *
     * @param playerView the player view
     * @param callback the callback
     * @param playbackHolder the playback holder
     * @param placeholder the placeholder
     * @param loadingView the loading view
     */
    public VideoPlayerListener(
            PlayerView playerView,
            PlayerCallback callback,
            h1_2 playbackHolder,
            ImageView placeholder,
            SpinKitView loadingView) {
        super();
        // All five fields are final, so one listener serves one set of views and one holder for
        // its whole life; to change any of them, build a new listener.
        this.playerView = playerView;
        this.callback = callback;
        this.playbackHolder = playbackHolder;
        this.placeholder = placeholder;
        this.loadingView = loadingView;
    }

    /**
     * Shows or hides the placeholder and loading views for the playback state and notifies the
     * callback.
     *
     * @param isPlaying the is playing
     * @param playbackState the playback state
     */
    @Override
    public void onPlayerStateChanged(boolean isPlaying, int playbackState) {

        // The states are tested in separate if blocks rather than else-if, so state 3 runs both
        // its view block and the playing check below it. State 2 calls onBuffering before it shows
        // the placeholder and spinner.
        if (playbackState == 2) {
            this.callback.onBuffering(this.playbackHolder);
            this.placeholder.setVisibility(View.VISIBLE);
            this.loadingView.setVisibility(View.VISIBLE);
        }
        // State 3 hides both views, then reads the duration from whatever player is attached to
        // playerView at that moment, so a player must already be set on the view when this state
        // arrives.
        if (playbackState == 3) {
            this.loadingView.setVisibility(View.GONE);
            this.placeholder.setVisibility(View.GONE);
            PlayerCallback cb = this.callback;
            w0_2 player = this.playerView.getPlayer();
            cb.onReady(player.getDuration(), this.playbackHolder);
        }

        // State 1 shows the same views as state 2 but calls no callback method; any other value,
        // such as 4, changes no view and calls nothing.
        if (playbackState == 1) {
            this.placeholder.setVisibility(View.VISIBLE);
            this.loadingView.setVisibility(View.VISIBLE);
        }

        // onPlaying comes after onReady in the same call, and only when playbackHolder.k() returns
        // true; for example, state 3 with k() false reports onReady alone.
        if ((playbackState == 3) && this.playbackHolder.k()) {
            this.callback.onPlaying(this.playbackHolder);
        }
    }

    /**
     * On player error.
     *
     * @param error the error
     */
    @Override
    public void onPlayerError(t0_2 error) {
        // The toast takes its context from the player view, so no separate context field is
        // needed; the error object itself is neither inspected nor passed on.
        Context this_loadVideo = this.playerView.getContext();
        Toast.makeText(
                        this_loadVideo, "Oops! Error occurred while playing media.", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * The methods from here to the end add no view or callback behaviour; each hands its arguments
     * on as received.
     */
    @Override
    public void G(int width, int height) {
        y0_2.v(this, width, height);
    }

    @Override
    public void L(u3.a_2 cueGroup) {
        y0_2.c(this, cueGroup);
    }

    @Override
    public void P(int trackType, boolean isSelected) {
        y0_2.d(this, trackType, isSelected);
    }

    @Override
    public void a() {
        y0_2.r(this);
    }

    @Override
    public void b(boolean skipSilenceEnabled) {
        y0_2.u(this, skipSilenceEnabled);
    }

    @Override
    public void c(u_2 videoSize) {
        y0_2.y(this, videoSize);
    }

    @Override
    public void i(int center, int span, int offset, float centerX) {
        n_2.a(this, center, span, offset, centerX);
    }

    @Override
    public void n(j4.a_2 metadata) {
        y0_2.j(this, metadata);
    }

    @Override
    public void onAvailableCommandsChanged(w0_2.b_2 availableCommands) {
        y0_2.a(this, availableCommands);
    }

    @Override
    public void onEvents(w0_2 player, w0_2.d_2 events) {
        y0_2.e(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        y0_2.f(this, isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        y0_2.g(this, isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        x0_2.d(this, isLoading);
    }

    @Override
    public void onMediaItemTransition(k0_2 mediaItem, int reason) {
        y0_2.h(this, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(l0_2 mediaMetadata) {
        y0_2.i(this, mediaMetadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        y0_2.k(this, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(v0_2 playbackParameters) {
        y0_2.l(this, playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        y0_2.m(this, playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        y0_2.n(this, playbackSuppressionReason);
    }

    @Override
    public void onPlayerErrorChanged(t0_2 error) {
        y0_2.p(this, error);
    }

    /**
     * Both onPositionDiscontinuity overloads are present: the one-argument form goes to x0_2 and
     * the three-argument form with old and new positions goes to y0_2.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        x0_2.l(this, reason);
    }

    @Override
    public void onPositionDiscontinuity(
            w0_2.f_2 oldPosition, w0_2.f_2 newPosition, int reason) {
        y0_2.q(this, oldPosition, newPosition, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        y0_2.s(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        x0_2.o(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        y0_2.t(this, shuffleModeEnabled);
    }

    /**
     * The list is raw-typed and is passed on without any element check.
     */
    @Override
    public void onStaticMetadataChanged(List list) {
        x0_2.q(this, list);
    }

    @Override
    public void onTimelineChanged(j1_2 timeline, int reason) {
        y0_2.w(this, timeline, reason);
    }

    @Override
    public void onTracksChanged(i0_2 trackGroups, k_2 trackSelections) {
        y0_2.x(this, trackGroups, trackSelections);
    }

    @Override
    public void v(List list) {
        y0_2.b(this, list);
    }

    @Override
    public void y(float volume) {
        y0_2.z(this, volume);
    }
}
