// Stand-in for ExoPlayer's SimpleExoPlayer: only the members this app uses; it tracks state but decodes nothing.
package q3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps play-when-ready, repeat mode and playback state. Once prepared and given a source (in
 * either order) it reports buffering (2) and then ready (3) to its listeners through posts to the
 * main Looper. A play-when-ready change while ready is reported as another ready (3) report.
 * After release it is idle (1) and reports nothing.
 */
public class h1_2 implements w0_2 {
    private static final long TIME_UNSET = -9223372036854775807L;
    /** No media is decoded, so every ready source gets this made-up duration in milliseconds. */
    private static final long DURATION_MS = 30_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<w0_2.e_2> listeners = new CopyOnWriteArrayList<>();

    private boolean playWhenReady;
    private int repeatMode;
    private int state = 1;
    private boolean prepared;
    private boolean released;
    private s4.a_2 source;
    /** Bumped whenever pending reports must be dropped (new source or release). */
    private int generation;

    public h1_2(b_2 builder) {
    }

    /** Sets play-when-ready. */
    public void d(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (state == 3) {
            final int gen = generation;
            final boolean value = playWhenReady;
            handler.post(() -> {
                if (!released && gen == generation && state == 3) {
                    report(value, 3);
                }
            });
        }
    }

    /** Sets the repeat mode. */
    public void v(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Prepares the player. */
    public void a() {
        if (released || prepared) {
            return;
        }
        prepared = true;
        start();
    }

    /** Sets the media source. */
    public void h0(s4.a_2 source) {
        if (released) {
            return;
        }
        this.source = source;
        generation++;
        state = 1;
        start();
    }

    /** True only while playing: play-when-ready, ready and not released. */
    public boolean k() {
        return !released && playWhenReady && state == 3;
    }

    @Override
    public void s(w0_2.e_2 listener) {
        if (!released && listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public long getDuration() {
        return !released && state == 3 ? DURATION_MS : TIME_UNSET;
    }

    /** Ends the player: idle, listeners dropped, no further reports. */
    public void release() {
        released = true;
        generation++;
        state = 1;
        playWhenReady = false;
        source = null;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void start() {
        if (!prepared || source == null || released) {
            return;
        }
        final int gen = generation;
        handler.post(() -> {
            if (released || gen != generation) {
                return;
            }
            state = 2;
            report(playWhenReady, 2);
        });
        handler.post(() -> {
            if (released || gen != generation) {
                return;
            }
            state = 3;
            report(playWhenReady, 3);
        });
    }

    private void report(boolean playWhenReady, int state) {
        for (w0_2.e_2 listener : listeners) {
            if (released) {
                return;
            }
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** Player builder. */
    public static final class b_2 {
        public boolean s;

        public b_2(Context context) {
        }
    }
}
