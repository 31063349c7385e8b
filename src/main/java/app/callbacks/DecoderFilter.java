/*
 * Logs Volley request errors and scores codec entries by name for ranking; the three shared
 * instances all run the same code.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.regex.Pattern;

import n5.d0_2;
import kotlin.jvm.internal.Intrinsics;

public final class DecoderFilter implements Response.ErrorListener, i4.p_2.g_2, u4.f_2.a_2 {
    public static final DecoderFilter defaultFilter = new DecoderFilter(0);
    public static final DecoderFilter mp4Filter = new DecoderFilter(2);
    public static final DecoderFilter rawFilter = new DecoderFilter(3);

    public DecoderFilter(int i) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("zzzz", Intrinsics.stringPlus("getServerData: ", error));
    }

    /**
     * Scores an entry by its name field: "OMX.google.aac" or "c2.android.x" gives 1,
     * "OMX.MTK.AUDIO.DECODER.RAW" gives -1 while d0_2.a is below 26 and 0 otherwise, and any other
     * name gives 0. The argument must be an i4.k_2 or the cast throws ClassCastException.
     */
    @Override
    public int e(Object o) {
        i4.k_2 codecInfo = (i4.k_2) o;
        Pattern pattern = i4.p_2.a;
        String name = codecInfo.a;
        // Software decoders score highest; the raw MTK decoder scores lowest below API 26
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? d0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }
}
