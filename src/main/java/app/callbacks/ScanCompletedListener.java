/*
 * Scan-completion callback used after a file is deleted: it dismisses the dialog and finishes the
 * activity, closing the screen once the scanner is done.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final DialogInterface dialog;
    public final StatusVideoPlayer activity;
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        DialogInterface dialogInterface = this.dialog;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialogInterface.dismiss();
        activity.finish();
    }

    public ScanCompletedListener(DialogInterface dialogInterface, StatusVideoPlayer statusVideoPlayer) {
        this.dialog = dialogInterface;
        this.activity = statusVideoPlayer;
    }
}
