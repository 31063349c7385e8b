package app.callbacks;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

/**
 * Posted to the UI thread when a download fails: closes the progress dialog.
 */
public final class UiRunnable implements Runnable {
    public final StatusVideoPlayer activity;
    public final int type;

    public UiRunnable(StatusVideoPlayer activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
    }
}
