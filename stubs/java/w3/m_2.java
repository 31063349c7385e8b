// Stand-in for ExoPlayer's ExtractorsFactory default-method helper: only the members this app uses.
package w3;

import android.net.Uri;

import java.util.Map;

public final class m_2 {
    private m_2() {
    }

    /** The factory's extractors, ignoring uri and headers. */
    public static i_2[] a(n_2 factory, Uri uri, Map map) {
        return factory.d();
    }
}
