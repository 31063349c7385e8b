package app.player.helper;

import android.view.View;

/**
 * ActionClickHandler handles clicks on secondary list items and passes the position to the
 * adapter's listener.
 */
public final class ActionClickHandler implements View.OnClickListener {

    /** The type. */
    public final int type;

    /** The owner. */
    public final SecondaryListAdapter owner;

    /** The position. */
    public final int position;

    /**
     * Instantiates a new action click handler.
     *
     * @param secondaryListAdapter the owner
     * @param position the position
     * @param type the type
     */
    public ActionClickHandler(SecondaryListAdapter secondaryListAdapter, int position, int type) {
        this.type = type;
        this.owner = secondaryListAdapter;
        this.position = position;
    }

    /**
     * On click.
     *
     * @param view the view
     */
    @Override
    public final void onClick(View view) {
        // Type 0 calls onMoreVideosClick, every other type calls onVideoClick. SecondaryListAdapter
        // passes 0 for the more tile and 1 for ordinary items.
        switch (this.type) {
            case 0:

                SecondaryListAdapter secondaryListAdapter = owner;
                int position = this.position;
                secondaryListAdapter.listener.onMoreVideosClick(position);
                break;
            default:

                SecondaryListAdapter secondaryListAdapter1 = owner;
                int position1 = this.position;
                secondaryListAdapter1.listener.onVideoClick(position1);
                break;
        }
    }
}
