/*
 * Parses the two server responses the splash screen waits for. Type 0 takes the configuration
 * JSON, copies ad settings, the promo link and the video base addresses into the shared AppConfig,
 * keeps the category name on the activity, then starts a thread that requests the first page of
 * videos. Any nonzero type turns that page into shuffled VideoModel entries, publishes them as
 * AppConfig's statusData, and either hands the saved configuration back to the activity or
 * requests the subcategory and schedules the main screen. Parse errors in either branch are logged
 * and stop the flow there.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.callavan.friendshipvideostatus.activity.StatusSplashActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.VideoListPage;
import app.model.VideoModel;
import util.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SplashResponseHandler implements Response.Listener<String> {
    /**
     * 0 selects the configuration branch; SplashRunnable passes 1 for the video page, and any
     * nonzero value takes that branch.
     */
    public final int type;
    public final StatusSplashActivity activity;

    public SplashResponseHandler(StatusSplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        if (this.type != 0) {
            // Video list response
            StatusSplashActivity statusSplashActivity = this.activity;
            Intrinsics.checkNotNullParameter(statusSplashActivity, "this$0");
            ArrayList arrayList = new ArrayList();
            try {
                // Each getString or getJSONArray below throws JSONException on a missing key,
                // which the catch at the end logs; the remaining entries are skipped and nothing
                // is published.
                JSONObject jSONObject = new JSONObject(response);
                String success = jSONObject.getString("success");
                Intrinsics.checkNotNullExpressionValue(success, "obj.getString(\"success\")");
                // A success value other than the string "1" leaves the try with nothing stored and
                // no next step started from here.
                if (Intrinsics.areEqual(success, "1")) {
                    JSONArray videoArray = jSONObject.getJSONArray("video");
                    String page = jSONObject.getString("page");
                    int length = videoArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject videoObject = videoArray.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(videoObject, "videoArray.getJSONObject(i)");
                        String category = videoObject.getString("video_category");
                        String subcategory = videoObject.getString("video_subcategory");
                        String title = videoObject.getString("video_title");
                        // Relative names get the configured prefixes: base "v/" and video "a.mp4"
                        // give "v/a.mp4"; the thumbnail works the same way with baseThumbUrl.
                        String videoUrl = Intrinsics.stringPlus(AppConfig.instance.baseVideoUrl, videoObject.getString("video"));
                        String thumbUrl = Intrinsics.stringPlus(AppConfig.instance.baseThumbUrl, videoObject.getString("image"));
                        String views = videoObject.getString("view");
                        String downloads = videoObject.getString("download");
                        String catId = videoObject.getString("cat_id");
                        String subcatId = videoObject.getString("subcat_id");
                        String id = videoObject.getString("id");
                        arrayList.add(new VideoModel(category, subcategory, title, videoUrl, thumbUrl, views, downloads, catId, subcatId, id));
                    }
                    // Order is randomised on every load, so list positions do not follow the
                    // server's order.
                    Collections.shuffle(arrayList);
                    VideoListPage result = new VideoListPage(success, page, arrayList);
                    AppConfig.instance.statusData = result;
                    if (AppConfig.instance.isUpdate) {
                        Intrinsics.checkNotNullExpressionValue(response, "it");
                        // With isUpdate set, the raw configuration text saved by the configuration
                        // branch goes back to the activity, and neither the subcategory request
                        // nor the delayed move to the main screen is made here.
                        statusSplashActivity.handleResponse(statusSplashActivity.responseJson);
                        return;
                    }
                    String catName = statusSplashActivity.friendshipCatName;
                    if (catName != null) {
                        SubcategoryResponseHandler listener = SubcategoryResponseHandler.adFactory;
                        DecoderFilter errorListener = DecoderFilter.defaultFilter;
                        // The subcategory request goes to friendshipStatusBaseUrl followed by the
                        // category name, with SubcategoryResponseHandler storing the result and
                        // DecoderFilter logging failures.
                        StringRequest request = new StringRequest(Request.Method.GET, Intrinsics.stringPlus(AppConfig.instance.friendshipStatusBaseUrl, catName), listener, errorListener);
                        Volley.newRequestQueue(statusSplashActivity).add(request);
                        // The main screen opens 2000 ms later whether or not the subcategory reply
                        // has arrived, so AppConfig.subcategory may not yet hold the new value
                        // then.
                        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(statusSplashActivity, 1), 2000L);
                        return;
                    }
                    // If friendshipCatName was never set this throws
                    // UninitializedPropertyAccessException, a RuntimeException, so the catch below
                    // logs it after statusData has already been published.
                    Intrinsics.throwUninitializedPropertyAccessException("friendshipCatName");
                    throw null;
                }
            } catch (Exception e) {
                Log.e("zzzz", Intrinsics.stringPlus("loadVideoList: ", e));
            }
        } else {
            // Server configuration response
            StatusSplashActivity statusSplashActivity = this.activity;
            Intrinsics.checkNotNullParameter(statusSplashActivity, "this$0");
            try {
                JSONObject responseObject = new JSONObject(response);
                // The raw text is kept before any field is read, so it is saved even when a later
                // key is missing.
                statusSplashActivity.responseJson = response;
                JSONObject adDataObject = responseObject.getJSONObject("addata");
                // Fields are written into AppConfig as they are read; if a later key throws, the
                // earlier ones keep their new values and the rest keep the old ones.
                AppConfig cfg = AppConfig.instance;
                String applovinBanner = adDataObject.getString("applovin_banner");
                Intrinsics.checkNotNullExpressionValue(applovinBanner, "adDataObject.getString(\"applovin_banner\")");
                cfg.applovinBanner = applovinBanner;
                String applovinFull = adDataObject.getString("applovin_full");
                Intrinsics.checkNotNullExpressionValue(applovinFull, "adDataObject.getString(\"applovin_full\")");
                cfg.applovinFull = applovinFull;
                String applovinNative = adDataObject.getString("applovin_native");
                Intrinsics.checkNotNullExpressionValue(applovinNative, "adDataObject.getString(\"applovin_native\")");
                cfg.applovinNative = applovinNative;
                // Neither value is stored, but a missing key still throws and ends the parse.
                Intrinsics.checkNotNullExpressionValue(adDataObject.getString("unityAdId"), "adDataObject.getString(\"unityAdId\")");
                Intrinsics.checkNotNullExpressionValue(adDataObject.getString("startAppId"), "adDataObject.getString(\"startAppId\")");
                String adCount = adDataObject.getString("adCount");
                Intrinsics.checkNotNullExpressionValue(adCount, "adDataObject.getString(\"adCount\")");
                // A non-numeric adCount throws NumberFormatException, caught below like a JSON
                // error.
                cfg.interstitialInterval = Integer.parseInt(adCount);
                AppConfig.instance.isUpdate = adDataObject.getBoolean("isUpdate");
                String qureka = adDataObject.getString("qureka");
                Intrinsics.checkNotNullExpressionValue(qureka, "adDataObject.getString(\"qureka\")");
                cfg.qureka = qureka;
                String friendshipStatusBaseurl = responseObject.getJSONObject("video_status").getString("friendshipStatusBaseurl");
                String baseVideoUrl = responseObject.getJSONObject("video_status").getString("baseVideoUrl");
                String baseThumbUrl = responseObject.getJSONObject("video_status").getString("baseThumbUrl");
                String friendshipCatName = responseObject.getJSONObject("video_status").getString("friendshipCatName");
                Intrinsics.checkNotNullExpressionValue(friendshipCatName, "responseObject.getJSONOb\u2026ring(\"friendshipCatName\")");
                statusSplashActivity.friendshipCatName = friendshipCatName;
                String viewCount = responseObject.getJSONObject("video_status").getString("viewCount");
                String download = responseObject.getJSONObject("video_status").getString("download");
                Intrinsics.checkNotNullExpressionValue(friendshipStatusBaseurl, "friendshipStatusBaseurl");
                cfg.friendshipStatusBaseUrl = friendshipStatusBaseurl;
                Intrinsics.checkNotNullExpressionValue(baseVideoUrl, "baseVideoUrl");
                cfg.baseVideoUrl = baseVideoUrl;
                Intrinsics.checkNotNullExpressionValue(baseThumbUrl, "baseThumbUrl");
                cfg.baseThumbUrl = baseThumbUrl;
                Intrinsics.checkNotNullExpressionValue(viewCount, "viewCount");
                cfg.viewCount = viewCount;
                Intrinsics.checkNotNullExpressionValue(download, "download");
                cfg.download = download;
                // Started only after every key has been read, so the page request sees the new
                // base address; the thread only queues the request, and the reply comes back
                // through this class with type 1.
                new Thread(new SplashRunnable(statusSplashActivity, 0)).start();
            } catch (Exception e) {
                Log.e("zzzz", Intrinsics.stringPlus("getServerData: ", e.getMessage()));
            }
        }
    }
}
