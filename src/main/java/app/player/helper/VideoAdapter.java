/*
 * Turns each entry of items into a full-height page: getItemViewType passes on the entry's
 * viewType, and onCreateViewHolder builds an ad holder for 1 and a bound player page for anything
 * else. Binding a player page sets its variables and counts, shows or hides buttons by source, and
 * routes each button to listener. The adapter also registers itself as every page's
 * PlayerCallback, and those callbacks only log. Favourite state is read from the database on each
 * bind and on each click.
 */
package app.player.helper;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callavan.friendshipvideostatus.R;
import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import java.util.ArrayList;

import app.model.VideoModel;
import app.player.binding.VideoItemBinding;
import q3.h1_2;
import util.NativeAdLoader;

/**
 * The player's full-height pages: one bound player page per video and a native ad page per ad
 * entry. Saved videos ("download") get delete and the saved share buttons instead of download and
 * favourite.
 */
public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlayerCallback {
    public final StatusVideoPlayer activity;
    public ArrayList<VideoModel> items;
    public final String source;
    /**
     * Receives every page button click, so it must be set before the user taps a page.
     */
    public ActionListener listener;

    public VideoAdapter(StatusVideoPlayer activity, ArrayList<VideoModel> items, String source) {
        this.activity = activity;
        this.items = items;
        this.source = source;
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every page.
     */
    public void updateList(ArrayList<VideoModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Videos built with the ten-argument constructor keep the default 0 and become player
        // pages; ad entries carry 1.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            return new VideoListAdapter.AdViewHolder(inflater.inflate(R.layout.item_native_ad_page, parent, false));
        }
        // The null argument is the DataBindingComponent, which this layout does not use.
        return new PageViewHolder(new VideoItemBinding(null, inflater.inflate(R.layout.item_video_player_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VideoListAdapter.AdViewHolder) {
            // A new loader fetches a fresh native ad on every bind. The label passes the position
            // along for logging.
            new NativeAdLoader().load(activity, LayoutInflater.from(activity), ((VideoListAdapter.AdViewHolder) viewHolder).adContainer, "VideoAdapter holder pos :: " + position);
            return;
        }
        VideoModel model = items.get(position);
        VideoItemBinding binding = ((PageViewHolder) viewHolder).binding;
        binding.setItem(model);
        binding.setPosition(position);
        binding.setCallback(this);
        // Applies the variables now rather than on the next frame, so a page never appears with
        // the previous video's data.
        binding.executePendingBindings();
        Glide.with(activity).load(model.videoImage).into(binding.thumbnail);
        binding.viewCount.setText(model.videoView);
        binding.downloadCount.setText(model.videoDownload);

        // For example, source "fav" shows download, favourite and the counters and hides delete,
        // while "download" does the reverse.
        boolean saved = source.equals("download");
        binding.llContainer.setVisibility(saved ? View.GONE : View.VISIBLE);
        binding.ivDownload.setVisibility(saved ? View.GONE : View.VISIBLE);
        binding.ivFav.setVisibility(saved ? View.GONE : View.VISIBLE);
        binding.ivDelete.setVisibility(saved ? View.VISIBLE : View.GONE);
        binding.ivFav.setImageResource(isFavourite(model) ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
        binding.ivFav.setOnClickListener(view -> {
            // The state is read again at click time, and the listener gets the state from before
            // the click. The icon then flips to the opposite: a video that was a favourite turns
            // to ic_fav_off.
            boolean isFav = isFavourite(model);
            listener.onFavoriteClick(view, position, model, isFav);
            binding.ivFav.setImageResource(isFav ? R.drawable.ic_fav_off : R.drawable.ic_fav_on);
        });
        binding.ivDownload.setOnClickListener(view -> listener.onDownloadClick(view, position, model));
        binding.ivDelete.setOnClickListener(view -> listener.onDeleteClick(view, position, model));
        // The share buttons use the saved flag captured at bind time to choose the saved-file or
        // the online handler.
        binding.ivShareWp.setOnClickListener(view -> {
            if (saved) listener.onSavedWhatsAppClick(view, position, model);
            else listener.onWhatsAppClick(view, position, model);
        });
        binding.ivShare.setOnClickListener(view -> {
            if (saved) listener.onSavedShareClick(view, position, model);
            else listener.onShareClick(view, position, model);
        });
    }

    private boolean isFavourite(VideoModel model) {
        // Each call opens the database and scans every favourite row, so a match is found by equal
        // videoId strings.
        for (VideoModel favourite : activity.dbHelper.getFavourites()) {
            if (favourite.videoId.equals(model.videoId)) return true;
        }
        return false;
    }

    @Override
    public void onBuffering(h1_2 player) {
        Log.d("zzzz", "onBuffering: " + player);
    }

    @Override
    public void onReady(long duration, h1_2 player) {
        Log.d("zzzz", "onReady: " + duration);
    }

    @Override
    public void onPlaying(h1_2 player) {
        Log.d("zzzz", "onPlaying: " + player);
    }

    /**
     * Clicks on a page's buttons, with the page position and its video.
     */
    public interface ActionListener {
        void onFavoriteClick(View view, int position, VideoModel model, Boolean isFav);

        void onItemClick(View view, int position, VideoModel model);

        void onWhatsAppClick(View view, int position, VideoModel model);

        void onSavedWhatsAppClick(View view, int position, VideoModel model);

        void onDownloadClick(View view, int position, VideoModel model);

        void onSavedShareClick(View view, int position, VideoModel model);

        void onShareClick(View view, int position, VideoModel model);

        void onDeleteClick(View view, int position, VideoModel model);
    }

    /**
     * Its itemView is the binding's root. ResponseHandler finds this holder by position to write
     * new counts onto a page that is on screen.
     */
    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        public PageViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
