// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker: only the members this app uses.
package y4;

import android.net.Uri;

public class b_2 {
    public b_2(x4.e_2 dataSourceFactory, m5.c0_2 loadErrorHandlingPolicy, h_2 parserFactory) {
    }

    /** One media playlist's state. */
    public static final class c_2 {
        public boolean i;

        public void b(Uri uri) {
        }
    }
}
