/*
 * Holds the thumbnail image and the card of one preview tile, found once from the inflated item
 * view.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.callavan.friendshipvideostatus.R;

/**
 * The "more" tile at the end of a preview list.
 */
public final class MoreViewHolder extends RecyclerView.ViewHolder {
    public ImageView moreThumb;
    public CardView moreLayout;

    public MoreViewHolder(View itemView) {
        super(itemView);
        // findViewById leaves a field null when the inflated layout lacks that id.
        this.moreThumb = itemView.findViewById(R.id.ivThumb);
        this.moreLayout = itemView.findViewById(R.id.parent);
    }
}
