/*
 * Opens FavVideo.db at version 1 and creates the favourites table the first time the database is
 * opened. The empty onUpgrade leaves the schema unchanged. getFavourites opens the database, maps
 * every row to a VideoModel and closes the database again on each call.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.model.VideoModel;

/**
 * The favourites database. The player writes FavVideoTable rows directly; this class creates the
 * table and reads it back in insertion order.
 */
public final class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "FavVideo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE FavVideoTable (id INTEGER PRIMARY KEY AUTOINCREMENT, video_category TEXT, video_subcategory TEXT, video_title TEXT, videoFileName TEXT, videoImage TEXT, videoView TEXT, videoDownload TEXT, video_cat_id TEXT, video_subCat_id TEXT, video_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<VideoModel> getFavourites() {
        ArrayList<VideoModel> favourites = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The column order must match the VideoModel constructor's parameter order, because cursor
        // indexes 0 to 9 feed it positionally. Ordering by the autoincrement id gives insertion
        // order.
        Cursor cursor = db.query("FavVideoTable", new String[]{"video_category", "video_subcategory", "video_title", "videoFileName", "videoImage", "videoView", "videoDownload", "video_cat_id", "video_subCat_id", "video_id"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            favourites.add(new VideoModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9)));
        }
        cursor.close();
        // Closing after each read means every call reopens the database.
        db.close();
        return favourites;
    }
}
