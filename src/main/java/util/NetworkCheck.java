/*
 * Reports whether the device has an active, connected network, as read from the connectivity
 * service's active network info.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection check used before any request.
 */
public final class NetworkCheck {
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, so a null info, counts as offline.
        return info != null && info.isConnected();
    }
}
