package app.callbacks;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;
import kotlin.jvm.internal.Ref;

/**
 * Posted to the UI thread during a download: shows the bytes read so far as a percentage of the
 * total.
 */
public final class ProgressUpdater implements Runnable {
    public final StatusVideoPlayer activity;
    public final Ref.IntRef downloaded;
    public final int total;
    public final int type;

    public ProgressUpdater(StatusVideoPlayer activity, Ref.IntRef downloaded, int total, int type) {
        this.activity = activity;
        this.downloaded = downloaded;
        this.total = total;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.updateProgress((int) (downloaded.element * 100L / total));
    }
}
