/*
 * Stores the subcategory of the first video in a server reply into AppConfig, and supplies a
 * one-item array holding a new d4.i_2 when asked through d.
 */
package app.callbacks;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import util.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SubcategoryResponseHandler implements Response.Listener<String>, w3.n_2 {
    public static final SubcategoryResponseHandler adFactory = new SubcategoryResponseHandler(0);
    public static final SubcategoryResponseHandler extractorFactory = new SubcategoryResponseHandler(2);
    public static final SubcategoryResponseHandler listFactory = new SubcategoryResponseHandler(3);
    public static final SubcategoryResponseHandler sampleFactory = new SubcategoryResponseHandler(1);

    public SubcategoryResponseHandler(int i) {}

    @Override
    public w3.i_2[] d() {
        // A new array and a new d4.i_2 are built on each call.
        return new w3.i_2[]{new d4.i_2(0)};
    }

    @Override
    public void onResponse(String response) {
        try {
            // An empty or missing video array makes a lookup throw JSONException, which is logged
            // while AppConfig.subcategory keeps its old value.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("video");
            // Only element 0 is read; later entries are ignored.
            String subcategory = jSONArray.getJSONObject(0).getString("subcategory");
            Intrinsics.checkNotNullExpressionValue(subcategory, "videoObject.getJSONObjec\u2026.getString(\"subcategory\")");
            AppConfig.instance.subcategory = subcategory;
        } catch (Exception e) {
            Log.e("zzzz", Intrinsics.stringPlus("getServerData: ", e.getMessage()));
        }
    }

    @Override
    public w3.i_2[] g(Uri uri, Map map) {
        return w3.m_2.a(this, uri, map);
    }
}
