package app.callbacks;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

/**
 * Posted to the UI thread during a download: shows the bytes read so far as a percentage of the
 * total.
 */
public final class ProgressUpdater implements Runnable {
    public final StatusVideoPlayer activity;
    public final y7.c_2 downloaded;
    public final int total;
    public final int type;

    public ProgressUpdater(StatusVideoPlayer activity, y7.c_2 downloaded, int total, int type) {
        this.activity = activity;
        this.downloaded = downloaded;
        this.total = total;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.updateProgress((int) (downloaded.a * 100L / total));
    }
}
