// Stand-in for ExoPlayer's Util: only the members this app uses.
package n5;

import android.content.Context;
import android.os.Build;

import java.util.regex.Pattern;

public final class d0_2 {
    /** The device's SDK level. */
    public static final int a = Build.VERSION.SDK_INT;

    /**
     * Matches a smooth-streaming manifest path: group 1 is everything before ".ism" or ".isml",
     * group 2 whatever follows the "/" after it (null when nothing follows).
     */
    public static final Pattern i = Pattern.compile("(.*)\\.isml?(?:/(.*))?");

    private d0_2() {
    }

    /** A user agent built from the application name, its version and the Android release. */
    public static String C(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = null;
        }
        if (version == null) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib";
    }
}
