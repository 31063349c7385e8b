/*
 * Logs failed video list requests and supplies, through d, an array of one newly made object
 * chosen by type.
 */
package app.callbacks;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListExtractorFactory implements Response.ErrorListener, w3.n_2 {
    public static final VideoListExtractorFactory defaultFactory = new VideoListExtractorFactory(0);
    public static final VideoListExtractorFactory listFactory = new VideoListExtractorFactory(3);
    public final int type;

    public VideoListExtractorFactory(int type) {
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs; nothing else in this class reacts to the failure.
        Log.e("zzzz", Intrinsics.stringPlus("loadVideoList: ", error));
    }

    @Override
    public w3.i_2[] g(Uri uri, Map map) {
        return w3.m_2.a(this, uri, map);
    }

    @Override
    public w3.i_2[] d() {
        // Only a type of exactly 2 gets d4.f_2 with an empty list; both shared instances, 0 and 3,
        // get h4.a_2.
        if (this.type != 2) {
            return new w3.i_2[]{new h4.a_2()};
        }
        return new w3.i_2[]{new d4.f_2(0, null, null, Collections.emptyList())};
    }
}
