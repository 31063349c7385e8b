/*
 * Logs Volley errors, calls release on a passed object, and tests tag frame ids against two fixed
 * ids; the three shared instances run the same code.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import s4.b0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractorCallbacks implements Response.ErrorListener, o4.g_2.a_2, n5.g_2 {
    public static final ExtractorCallbacks defaultCallbacks = new ExtractorCallbacks(0);
    public static final ExtractorCallbacks headerCallbacks = new ExtractorCallbacks(3);
    public static final ExtractorCallbacks sampleCallbacks = new ExtractorCallbacks(4);

    public ExtractorCallbacks(int i) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("zzzz", Intrinsics.stringPlus("getServerData: ", error));
    }

    /**
     * Calls release on field b of the given b0_2.c_2; any other argument type fails the cast.
     */
    @Override
    public void b(Object o) {
        ((b0_2.c_2) o).b.release();
    }

    @Override
    public boolean c(int version, int id0, int id1, int id2, int id3) {
        o4.g_2.a_2 predicate = c4.d_2.u;
        // Matches the "COMM" and "MLLT" frame ids (three-letter ids when version is 2)
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }
}
