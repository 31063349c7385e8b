/*
 * Reacts when a page becomes the first visible item. It pauses the current player, then resumes
 * the player cached in MediaRegistry for that position if one exists and k() is false, and records
 * that pair in mediaCache. For every valid position it then sends a GET request to AppConfig's
 * viewCount endpoint with the page's video id appended, handled by ResponseHandler and
 * ErrorHandler.
 */
package app.callbacks;

import android.util.Log;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

import app.listener.FirstVisibleItemListener;
import app.player.helper.MediaRegistry;
import app.player.helper.VideoAdapter;
import q3.h1_2;
import util.AppConfig;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PageVisibilityListener extends FirstVisibleItemListener {
    public final StatusVideoPlayer player;
    @Override
    public void onItemIsFirstVisibleItem(int position) {
        // Position -1 means no item qualifies, and it is ignored entirely.
        if (position != -1) {
            MediaRegistry.MediaAccessor.pausePlayer();
            Map<Integer, h1_2> mediaMap = MediaRegistry.mediaMap;
            Integer valueOf = Integer.valueOf(position);
            // Positions without a cached player skip the resume but still send the request below.
            h1_2 mediaPlayer = (h1_2) ((LinkedHashMap) mediaMap).get(valueOf);
            // The resume is skipped when k() is true for the cached player.
            if (mediaPlayer != null && !mediaPlayer.k()) {
                MediaRegistry.MediaAccessor.pausePlayer();
                Map<Integer, h1_2> mediaMap2 = MediaRegistry.mediaMap;
                Integer key = Integer.valueOf(position);
                h1_2 resumedPlayer = (h1_2) ((LinkedHashMap) mediaMap2).get(key);
                if (resumedPlayer != null) {
                    resumedPlayer.d(true);
                }
                Integer num = position;
                Map<Integer, h1_2> mediaMap3 = MediaRegistry.mediaMap;
                Integer key1 = Integer.valueOf(position);
                h1_2 cachedPlayer = (h1_2) ((LinkedHashMap) mediaMap3).get(key1);
                Intrinsics.checkNotNull(cachedPlayer);
                // checkNotNull holds because the same key was found just above; the position and
                // its player are stored together in mediaCache.
                MediaRegistry.mediaCache = new Pair<>(num, cachedPlayer);
            }

            StatusVideoPlayer statusVideoPlayer = player;
            VideoAdapter adapter = statusVideoPlayer.adapter;
            Intrinsics.checkNotNull(adapter);
            String videoId = adapter.items.get(position).videoId;


            String endpoint = Intrinsics.stringPlus(AppConfig.instance.viewCount, videoId);

            // Only spaces are encoded, so id "12 a" becomes "...12%20a"; other characters pass
            // through unchanged.
            String url = StringsKt.replace(endpoint, " ", "%20", false);

            ResponseHandler responseListener = new ResponseHandler(statusVideoPlayer, position, 0);

            ErrorHandler errorListener = ErrorHandler.instance;
            StringRequest request = new StringRequest(Request.Method.GET, url, responseListener, errorListener);
            // A new request queue is created on the application context for each call.
            Volley.newRequestQueue(statusVideoPlayer.getApplication()).add(request);

            VideoAdapter adapter1 = player.adapter;
            Intrinsics.checkNotNull(adapter1);
            Log.e("Count", Intrinsics.stringPlus("onItemIsFirstVisibleItem: ", adapter1.items.get(position).videoId));
        }
    }

    public PageVisibilityListener(StatusVideoPlayer player) {
        this.player = player;
    }
}
