package util;

import android.os.Environment;

/**
 * The folder that downloads are saved to: under Movies from Android 11 on, under the storage root
 * before.
 */
public final class StoragePaths {
    public static final String scopedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/FriendshipVideoStatus";
    public static final String legacyPath = Environment.getExternalStorageDirectory() + "/FriendshipVideoStatus";
}
