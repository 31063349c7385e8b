package app.callbacks;

import android.media.MediaScannerConnection;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import java.io.File;

/**
 * Downloads the current video into file the way a plain download does, then scans the saved file
 * and hands it to ScanHandler with flag: 0 shares it to WhatsApp, 1 through the chooser.
 */
public final class FileDownloadRunnable implements Runnable {
    public final StatusVideoPlayer activity;
    public final File file;
    public final int flag;

    public FileDownloadRunnable(StatusVideoPlayer activity, File file, int flag) {
        this.activity = activity;
        this.file = file;
        this.flag = flag;
    }

    @Override
    public final void run() {
        new MessageTask(activity.currentItem, activity).run();
        // Nothing is shared when no file was saved.
        if (file.exists()) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new ScanHandler(activity, flag));
        }
    }
}
