package app.player.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.model.VideoModel;

import util.AppConfig;

import viewholder.MoreViewHolder;

import java.util.ArrayList;

/**
 * SecondaryListAdapter class manage recycler view item and item content.
 */
public final class SecondaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The context. */
    public Context context;

    /** The items. */
    public ArrayList<VideoModel> items;

    /** The listener. */
    public SecondaryItemListener listener;

    /** The show more tile. */
    public boolean showMoreTile;

    /**
     * Instantiates a new secondary list adapter.
     *
     * @param context      the context
     * @param items        the items
     * @param listener     the listener
     * @param showMoreTile the show more tile
     * @param i            the default mask; bit 8 makes showMoreTile true
     */
    public SecondaryListAdapter(
            Context context,
            ArrayList<VideoModel> items,
            SecondaryItemListener listener,
            boolean showMoreTile,
            int i) {
        // Bit 8 of i forces showMoreTile on whatever was passed: i = 8 gives true, i = 0 keeps the
        // argument.
        boolean showMore = (i & 8) != 0 ? true : showMoreTile;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.showMoreTile = showMore;
    }

    /**
     * Item count.
     *
     * @return the int
     */
    @Override
    public int getItemCount() {
        // Same rule as MainListAdapter, but the global list is statusData.videos, which must be an
        // ArrayList or the cast throws. 5 items with 7 global entries and showMoreTile set give 6.
        if (this.items.size() == 5) {
            ArrayList arrayList = (ArrayList) AppConfig.instance.statusData.videos;
            if (arrayList.size() > 5 && this.showMoreTile) {
                return this.items.size() + 1;
            }
        }
        return this.items.size();
    }

    /**
     * On bind view holder.
     *
     * @param viewHolder the view holder
     * @param position   the position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FrameLayout cardView;
        ActionClickHandler clickHandler;
        // The tile index is items.size(), so 5. There is no size check here, so the global list
        // must still hold more than 5 entries when binding, or get throws
        // IndexOutOfBoundsException.
        if (position == this.items.size()) {
            MoreViewHolder adViewHolder = (MoreViewHolder) viewHolder;
            RequestManager requestManager = Glide.with(this.context);
            ArrayList arrayList = (ArrayList) AppConfig.instance.statusData.videos;
            requestManager.load(((VideoModel) arrayList.get(position)).videoImage)
                    .into(adViewHolder.moreThumb);
            cardView = adViewHolder.moreLayout;
            // Tile clicks use type 0 (onMoreVideosClick); ordinary items use type 1 (onVideoClick).
            clickHandler = new ActionClickHandler(this, position, 0);
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            Glide.with(this.context)
                    .load(this.items.get(position).videoImage)
                    .into(itemViewHolder.thumb);
            cardView = itemViewHolder.card;
            clickHandler = new ActionClickHandler(this, position, 1);
        }
        // Replaced on every bind, so a recycled view reports its current position.
        cardView.setOnClickListener(clickHandler);
    }

    /**
     * Gets the item view type.
     *
     * @param position the position
     * @return the item view type
     */
    @Override
    public int getItemViewType(int position) {
        // Only the tile position gets type 1, which onCreateViewHolder inflates as a
        // MoreViewHolder.
        if (position == this.items.size()) {
            return 1;
        }
        return 0;
    }

    /**
     * On create view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.item_main_list_more_raw_layout, parent, false);
            return new MoreViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(this.context)
                            .inflate(R.layout.item_main_list_raw_layout, parent, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * Listener for clicks on the items and on the more tile of the secondary list.
     */
    public interface SecondaryItemListener {

        /**
         * On the more tile's click.
         *
         * @param position the position
         */
        void onMoreVideosClick(int position);

        /**
         * On a video's click.
         *
         * @param position the position
         */
        void onVideoClick(int position);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The thumb.
         */
        public ImageView thumb;

        /**
         * The card.
         */
        public CardView card;

        /**
         * Instantiates a new item view holder.
         *
         * @param itemView the item view
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            // The layout must hold ivThumb as an ImageView and parent as a CardView, or these
            // casts throw.
            View findViewById = itemView.findViewById(R.id.ivThumb);
            this.thumb = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.parent);
            this.card = (CardView) findViewById2;
        }
    }
}
