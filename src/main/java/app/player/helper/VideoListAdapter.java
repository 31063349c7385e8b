package app.player.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.R;
import com.bumptech.glide.Glide;

import app.model.VideoModel;

import util.AdSpanSizeLookup;
import util.NativeAdLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * VideoListAdapter shows the video grid and places native ad items between the videos.
 */
public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The context. */
    public Context context;

    /** The items. */
    public ArrayList<VideoModel> items;

    /** The recycler view. */
    public RecyclerView recyclerView;

    /** The listener. */
    public VideoItemListener listener;

    /** The origin. */
    public String origin;

    /**
     * Instantiates a new video list adapter.
     *
     * @param context the context
     * @param items the items
     * @param recyclerView the recycler view
     * @param listener the listener
     * @param origin the origin
     */
    public VideoListAdapter(
            Context context,
            ArrayList<VideoModel> items,
            RecyclerView recyclerView,
            VideoItemListener listener,
            String origin) {
        super();
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.origin = origin;
        // One ad item after the first 8 videos, then one after every further 16 videos.
        if (this.items.size() > 8) {
            // Lists of 8 or fewer get no ads. One adModel instance is inserted at every ad
            // position, and the inserts go into the caller's list itself, since items is not
            // copied.
            VideoModel adModel = new VideoModel(1);
            this.items.add(8, adModel);
            // adsPost is round((size - 8) / 16) with size counted after the first ad. Example: 33
            // videos become 34 items; 26 / 16 = 1.625 rounds to 2.
            int adsPost =
                    Math.round(
                            ((float) (this.items.size() - 8))
                                    / 2.0f
                                    / 8.0f);
            int i = 1;

            while (i <= adsPost) {
                // j = 17i + 8 puts ads at 25, 42, 59 and so on, leaving 16 videos between ads once
                // the earlier inserts are counted.
                int j = 8 * i * 2 + 8 + i;
                // Rounding up can ask for an ad past the end; in the 33-video example i = 2 gives
                // 42, which is not below 35, so it is skipped.
                if (j < this.items.size()) {
                    this.items.add(j, adModel);
                }
                i++;
            }
            // Compared by identity with the shared adModel, so the grid does not end on an ad
            // entry.
            if (this.items.get(this.items.size() - 1) == adModel) {
                this.items.remove(this.items.size() - 1);
            }
        }
        Context context2 = this.context;
        // Two columns, vertical orientation, not reversed; this replaces any layout manager
        // already set on the passed RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(context2, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(this.recyclerView, 1, 2));
        this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Gets the item view type.
     *
     * @param i the position
     * @return the item view type
     */
    @Override
    public int getItemViewType(int i) {
        // Positions index items with ad entries included, so the type is each entry's stored
        // viewType.
        return this.items.get(i).viewType;
    }

    /**
     * On bind view holder.
     *
     * @param viewHolder the view holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // viewType 1 must match onCreateViewHolder, which builds an AdViewHolder for 1 and a
        // VideoViewHolder for anything else.
        if (this.items.get(position).viewType == 1) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // A new loader is created on every bind, so an ad scrolled back into view loads into
            // its container again. The tag string carries the position.
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            Context context2 = this.context;
            LayoutInflater from = LayoutInflater.from(context2);
            RelativeLayout nativeAdContainer = adViewHolder.adContainer;
            StringBuilder lSb = new StringBuilder();
            lSb.append("RcvVideoListAdapter holder pos :: ");
            lSb.append(position);
            nativeAdLoader.load(context2, from, nativeAdContainer, lSb.toString());
        } else {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            // origin must not be null. For "download" the thumbnail is built from the file path on
            // the calling thread during bind; other origins load it through Glide.
            if (this.origin.equals("download")) {
                try {
                    Bitmap createVideoThumbnail;
                    // API 29 and later use the File and Size overload with a 512 by 512 target;
                    // older versions use the path overload.
                    if (Build.VERSION.SDK_INT >= 29) {
                        String str = this.items.get(position).videoFileName;
                        createVideoThumbnail =
                                ThumbnailUtils.createVideoThumbnail(
                                        new File(str), new Size(512, 512), new CancellationSignal());
                    } else {
                        String str2 = this.items.get(position).videoFileName;
                        createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(str2, MediaStore.Images.Thumbnails.MINI_KIND);
                    }
                    videoViewHolder.thumb.setImageBitmap(createVideoThumbnail);
                } catch (Exception e) {
                    Log.e("zzzz", "onBindViewHolder: " + e.getMessage());
                    videoViewHolder.thumb.setImageBitmap(null);
                }
            } else {
                Glide.with(this.context)
                        .load(this.items.get(position).videoImage)
                        .into(videoViewHolder.thumb);
            }
            Log.e("xxxx", "onBindViewHolder: " + this.items.get(position).videoTitle);
            // position counts ad entries too, so the listener gets an index into items with the
            // ads included.
            videoViewHolder.card.setOnClickListener(new ItemClickHandler(this, position));
        }
    }

    /**
     * Item count.
     *
     * @return the int
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * On create view holder.
     *
     * @param parent the parent
     * @param viewType the view type
     * @return the view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.native_ad_layout_item, parent, false);
            return new AdViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.item_video_list_raw_layout, parent, false);
            return new VideoViewHolder(view);
        }
    }

    /**
     * Click listener for the video items.
     */
    public interface VideoItemListener {

        /**
         * On item click.
         *
         * @param position the position
         */
        void onItemClick(int position);
    }

    /**
     * VideoViewHolder class holds the views of a video item.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        /** The thumb. */
        public ImageView thumb;

        /** The card. */
        public CardView card;

        /**
         * Instantiates a new item view holder.
         *
         * @param itemView the item view
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            // The layout must hold ivThumb as an ImageView and parent as a CardView, or these
            // casts throw.
            View findViewById = itemView.findViewById(R.id.ivThumb);
            this.thumb = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.parent);
            this.card = (CardView) findViewById2;
        }
    }

    /**
     * AdViewHolder class holds the container of a native ad.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        /** The ad container. */
        public RelativeLayout adContainer;

        /**
         * Instantiates a new ad view holder.
         *
         * @param view the view
         */
        public AdViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.nativeAdContainer);
            this.adContainer = (RelativeLayout) findViewById;
        }
    }
}
