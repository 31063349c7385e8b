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

import app.model.VideoModel;

import util.AppConfig;

import viewholder.MoreViewHolder;

import java.util.ArrayList;

/**
 * MainListAdapter class manage data in recycler view.
 */
public final class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The context. */
    public Context context;

    /** The items. */
    public ArrayList<VideoModel> items;

    /** The listener. */
    public MainItemListener listener;

    /** The show more tile. */
    public boolean showMoreTile;

    /**
     * Instantiates a new main list adapter.
     *
     * @param context the context
     * @param items the items
     * @param listener the listener
     * @param showMoreTile the show more tile
     * @param i the default mask; bit 8 makes showMoreTile true
     */
    public MainListAdapter(
            Context context,
            ArrayList<VideoModel> items,
            MainItemListener listener,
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
        // The extra tile is added only when exactly 5 items are shown, the global favourites holds
        // more than 5 and showMoreTile is set. For example 5 items with 9 global entries gives 6.
        if (this.items.size() == 5
                && AppConfig.instance.favourites.size() > 5
                && this.showMoreTile) {
            return this.items.size() + 1;
        }
        return this.items.size();
    }

    /**
     * On bind view holder.
     *
     * @param viewHolder the view holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FrameLayout cardView;
        ItemClickHandler clickHandler;
        // The extra tile sits at index items.size(), which is 5 under the count rule. Its
        // thumbnail comes from the global favourites at that same index.
        if (position == this.items.size()) {
            MoreViewHolder viewHolder1 = ((MoreViewHolder) viewHolder);

            // With fewer than 6 global entries at bind time the tile is hidden and gets no click
            // listener.
            if (AppConfig.instance.favourites.size() < 6) {
                viewHolder1.moreLayout.setVisibility(View.GONE);
                return;
            } else {
                Glide.with(this.context)
                        .load(AppConfig.instance.favourites.get(position).videoImage)
                        .into(viewHolder1.moreThumb);
                cardView = viewHolder1.moreLayout;
                // Tile clicks use type 0, which ItemClickHandler sends to onItemClick; ordinary
                // items use type 1, sent to onMoreClick.
                clickHandler = new ItemClickHandler(this, position, 0);
            }
        } else {
            ItemViewHolder viewHolder2 = ((ItemViewHolder) viewHolder);
            Glide.with(this.context)
                    .load(this.items.get(position).videoImage)
                    .into(viewHolder2.thumb);
            cardView = viewHolder2.card;
            clickHandler = new ItemClickHandler(this, position, 1);
        }
        // The listener is replaced on every bind, so a recycled view reports its current position.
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
        // MoreViewHolder; this must agree with getItemCount.
        if (position == this.items.size()) {
            return 1;
        }
        return 0;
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
     * On item clickerListener.
     */
    public interface MainItemListener {
        /**
         * On item click.
         *
         * @param position the position
         */
        void onItemClick(int position);

        /**
         * On more click.
         *
         * @param position the position
         */
        void onMoreClick(int position);
    }

    /**
     * ItemViewHolder class holds the view of specific item.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        /** The thumb. */
        public ImageView thumb;

        /** The card. */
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
