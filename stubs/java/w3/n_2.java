// Stand-in for ExoPlayer's ExtractorsFactory: only the members this app uses.
package w3;

import android.net.Uri;

import java.util.Map;

public interface n_2 {
    i_2[] d();

    i_2[] g(Uri uri, Map map);
}
