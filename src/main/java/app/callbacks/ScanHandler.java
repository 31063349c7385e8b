package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

/**
 * Runs when a saved video has been scanned and shares it as a video: types 0 and 4 to WhatsApp,
 * any other type through the chooser. The scan may finish off the main thread.
 */
public final class ScanHandler implements MediaScannerConnection.OnScanCompletedListener {
    public final StatusVideoPlayer activity;
    public final int type;

    public ScanHandler(StatusVideoPlayer activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.runOnUiThread(() -> {
            if (type == 0 || type == 4) {
                try {
                    activity.startActivity(intent.setPackage("com.whatsapp"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
    }
}
