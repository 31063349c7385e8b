/*
 * Handles the confirm button of a delete dialog. It deletes the given file and, only when that
 * succeeds, asks the media scanner to rescan the model's file-name path. The scanner's completion
 * callback, ScanCompletedListener, then closes the dialog and the activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import java.io.File;

import app.model.VideoModel;
import kotlin.jvm.internal.Intrinsics;

public final class FileDeleteListener implements DialogInterface.OnClickListener {
    public final File file;
    public final StatusVideoPlayer activity;
    public final VideoModel model;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        File file = this.file;
        StatusVideoPlayer statusVideoPlayer = this.activity;
        VideoModel model = this.model;
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(statusVideoPlayer, "this$0");
        // When deletion fails, nothing happens: the dialog stays open and no message is shown.
        if (file.delete()) {
            MediaScannerConnection.scanFile(statusVideoPlayer, new String[]{model.videoFileName}, null, new ScanCompletedListener(dialogInterface, statusVideoPlayer));
        }
    }

    public FileDeleteListener(File file, StatusVideoPlayer statusVideoPlayer, VideoModel model) {
        this.file = file;
        this.activity = statusVideoPlayer;
        this.model = model;
    }
}
