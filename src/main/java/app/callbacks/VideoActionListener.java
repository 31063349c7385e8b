/*
 * Handles the per-item buttons of the video list by changing the activity passed at construction.
 * Favorite toggling deletes or inserts a FavVideoTable row through the activity's dbHelper. The
 * three download-style buttons set currentItem and downloadType. If the item matches the previous
 * pendingItem, they call downloadVideo at once; otherwise they go through performActionAfterAd.
 * They then store position and pendingItem for the next click. Saved-item buttons rescan the file
 * and pass control to ScanHandler, and delete opens a confirmation dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import java.io.File;

import app.model.VideoModel;
import app.player.helper.VideoAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes adapter button clicks to the activity. Download, WhatsApp and share follow one flow,
 * differing only in downloadType 1, 2 and 3.
 */
public final class VideoActionListener implements VideoAdapter.ActionListener {
    /**
     * Activity whose fields these handlers read and write, such as currentItem, pendingItem,
     * position, downloadType and dbHelper.
     */
    public final StatusVideoPlayer activity;

    /**
     * isFav is the item's current state: true deletes its row by video_id, false inserts a row
     * with every model field. The toast is shown only when the result is -1 or below.
     */
    @Override
    public void onFavoriteClick(View view, int position, VideoModel model, Boolean isFav) {
        int deleted = 0;
        int inserted = 0;
        Intrinsics.checkNotNull(isFav);
        if (isFav) {
            StatusVideoPlayer statusVideoPlayer = this.activity;
            SQLiteOpenHelper sQLiteOpenHelper = statusVideoPlayer.dbHelper;
            // An unset dbHelper throws Kotlin's uninitialized-property exception, so the throw
            // null after it is never reached.
            if (sQLiteOpenHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("video_id", model.videoId);
            // The id is bound as an argument rather than pasted into the SQL text
            int delete = writableDatabase.delete("FavVideoTable", "video_id=?", new String[]{String.valueOf(model.videoId)});

            writableDatabase.close();
            if (delete > -1) {
                deleted = 1;
            }
            if (deleted != 0) {
                return;
            }
        } else {
            StatusVideoPlayer statusVideoPlayer2 = this.activity;
            SQLiteOpenHelper sQLiteOpenHelper2 = statusVideoPlayer2.dbHelper;
            if (sQLiteOpenHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            SQLiteDatabase writableDatabase2 = sQLiteOpenHelper2.getWritableDatabase();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("video_category", model.videoCategory);
            contentValues2.put("video_subcategory", model.videoSubcategory);
            contentValues2.put("video_title", model.videoTitle);
            contentValues2.put("videoFileName", model.videoFileName);
            contentValues2.put("videoImage", model.videoImage);
            contentValues2.put("videoView", model.videoView);
            contentValues2.put("videoDownload", model.videoDownload);
            contentValues2.put("video_cat_id", model.videoCatId);
            contentValues2.put("video_subCat_id", model.videoSubCatId);
            contentValues2.put("video_id", model.videoId);
            // insert returns the new row id, or -1 when the row cannot be added.
            long insert = writableDatabase2.insert("FavVideoTable", null, contentValues2);

            writableDatabase2.close();
            if (insert > -1) {
                inserted = 1;
            }
            if (inserted != 0) {
                return;
            }
        }
        Toast.makeText(this.activity, "Some Problem", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position, VideoModel model) {
    }

    /**
     * Uses downloadType 2. Clicking the same videoId as pendingItem calls downloadVideo directly;
     * any other item, or any click while pendingItem is null, goes through performActionAfterAd.
     */
    @Override
    public void onWhatsAppClick(View view, int position, VideoModel model) {
        StatusVideoPlayer statusVideoPlayer = this.activity;
        statusVideoPlayer.currentItem = model;
        VideoModel pendingItem = statusVideoPlayer.pendingItem;
        if (pendingItem != null) {
            String videoId = model.videoId;
            Intrinsics.checkNotNull(pendingItem);
            if (Intrinsics.areEqual(videoId, pendingItem.videoId)) {
                StatusVideoPlayer statusVideoPlayer2 = this.activity;
                statusVideoPlayer2.downloadType = 2;
                statusVideoPlayer2.downloadVideo();
            } else {
                statusVideoPlayer = this.activity;
                statusVideoPlayer.downloadType = 2;
                StatusVideoPlayer.performActionAfterAd(statusVideoPlayer);
            }
        } else {
            statusVideoPlayer.downloadType = 2;
            StatusVideoPlayer.performActionAfterAd(statusVideoPlayer);
        }
        StatusVideoPlayer statusVideoPlayer4 = this.activity;
        // position and pendingItem are written after the branch above, so the comparison always
        // sees the previous click's item.
        statusVideoPlayer4.position = position;
        statusVideoPlayer4.pendingItem = model;
    }

    /**
     * Code 4 is passed to ScanHandler, which runs once the scanner has handled the saved path; the
     * share handler below passes 5.
     */
    @Override
    public void onSavedWhatsAppClick(View view, int position, VideoModel model) {
        StatusVideoPlayer statusVideoPlayer = this.activity;
        String[] paths = {model.videoFileName};
        ScanHandler scanHandler = new ScanHandler(statusVideoPlayer, 4);
        MediaScannerConnection.scanFile(statusVideoPlayer, paths, null, scanHandler);
    }

    /**
     * Same flow with downloadType 1. Tapping item A twice takes the ad path first while
     * pendingItem is null, then matches A and calls downloadVideo directly.
     */
    @Override
    public void onDownloadClick(View view, int position, VideoModel model) {
        StatusVideoPlayer statusVideoPlayer = this.activity;
        statusVideoPlayer.currentItem = model;
        VideoModel pendingItem = statusVideoPlayer.pendingItem;
        if (pendingItem != null) {
            String videoId = model.videoId;
            Intrinsics.checkNotNull(pendingItem);
            if (Intrinsics.areEqual(videoId, pendingItem.videoId)) {
                StatusVideoPlayer statusVideoPlayer2 = this.activity;
                statusVideoPlayer2.downloadType = 1;
                statusVideoPlayer2.downloadVideo();
            } else {
                statusVideoPlayer = this.activity;
                statusVideoPlayer.downloadType = 1;
                StatusVideoPlayer.performActionAfterAd(statusVideoPlayer);
            }
        } else {
            statusVideoPlayer.downloadType = 1;
            StatusVideoPlayer.performActionAfterAd(statusVideoPlayer);
        }
        StatusVideoPlayer statusVideoPlayer4 = this.activity;
        statusVideoPlayer4.position = position;
        statusVideoPlayer4.pendingItem = model;
    }

    /**
     * Same as the other saved-item handler but with code 5.
     */
    @Override
    public void onSavedShareClick(View view, int position, VideoModel model) {
        StatusVideoPlayer statusVideoPlayer = this.activity;
        String[] paths = {model.videoFileName};
        ScanHandler scanHandler = new ScanHandler(statusVideoPlayer, 5);
        MediaScannerConnection.scanFile(statusVideoPlayer, paths, null, scanHandler);
    }

    /**
     * Same flow with downloadType 3.
     */
    @Override
    public void onShareClick(View view, int position, VideoModel model) {
        StatusVideoPlayer statusVideoPlayer = this.activity;
        statusVideoPlayer.currentItem = model;
        VideoModel pendingItem = statusVideoPlayer.pendingItem;
        if (pendingItem != null) {
            String videoId = model.videoId;
            Intrinsics.checkNotNull(pendingItem);
            if (Intrinsics.areEqual(videoId, pendingItem.videoId)) {
                StatusVideoPlayer statusVideoPlayer2 = this.activity;
                statusVideoPlayer2.downloadType = 3;
                statusVideoPlayer2.downloadVideo();
            } else {
                statusVideoPlayer = this.activity;
                statusVideoPlayer.downloadType = 3;
                StatusVideoPlayer.performActionAfterAd(statusVideoPlayer);
            }
        } else {
            statusVideoPlayer.downloadType = 3;
            StatusVideoPlayer.performActionAfterAd(statusVideoPlayer);
        }
        StatusVideoPlayer statusVideoPlayer4 = this.activity;
        statusVideoPlayer4.position = position;
        statusVideoPlayer4.pendingItem = model;
    }

    @Override
    public void onDeleteClick(View view, int position, VideoModel model) {
        // A null file name fails here with NullPointerException before any dialog is built.
        String path = model.videoFileName;
        Intrinsics.checkNotNull(path);
        File file = new File(path);
        StatusVideoPlayer statusVideoPlayer = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(statusVideoPlayer);
        builder.setTitle("Delete Video?");
        builder.setMessage("Are you sure to delete this video?");
        StatusVideoPlayer statusVideoPlayer2 = this.activity;
        // The confirm button deletes the file and, on success, rescans the path and finishes the
        // activity; the negative button only dismisses the dialog.
        FileDeleteListener fileDeleteListener = new FileDeleteListener(file, statusVideoPlayer2, model);
        builder.setPositiveButton("Yes! Delete", fileDeleteListener);
        DismissListener dismissListener = DismissListener.instance;
        builder.setNegativeButton("Cancle", dismissListener);
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();
    }


    public VideoActionListener(StatusVideoPlayer statusVideoPlayer) {
        this.activity = statusVideoPlayer;
    }
}
