package app.callbacks;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoModel;
import app.player.helper.VideoAdapter;

/**
 * Response of a counter request for the page at position: type 0 is the view count, any other type
 * the download count. The new count goes into the page's video and onto the page if it is shown.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final StatusVideoPlayer activity;
    public final int position;
    public final int type;

    public ResponseHandler(StatusVideoPlayer activity, int position, int type) {
        this.activity = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            VideoModel model = activity.adapter.items.get(position);
            RecyclerView.ViewHolder holder = activity.getRecyclerView().findViewHolderForAdapterPosition(position);
            VideoAdapter.PageViewHolder page = holder instanceof VideoAdapter.PageViewHolder ? (VideoAdapter.PageViewHolder) holder : null;
            if (type == 0) {
                model.videoView = object.getString("view");
                if (page != null) page.binding.viewCount.setText(model.videoView);
            } else {
                model.videoDownload = object.getString("download");
                if (page != null) page.binding.downloadCount.setText(model.videoDownload);
            }
        } catch (JSONException e) {
            Log.e("zzzz", "onResponse: " + e.getMessage());
        }
    }
}
