package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web link, such as the promo link, in the browser.
 */
public final class LinkOpener {
    public static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
