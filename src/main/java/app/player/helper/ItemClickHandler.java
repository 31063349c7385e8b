package app.player.helper;

import android.view.View;

/**
 * ItemClickHandler handles clicks on list items and passes the position to the adapter's listener.
 */
public final class ItemClickHandler implements View.OnClickListener {

    /** The type. */
    public final int type;

    /** The owner. */
    public final Object owner;

    /** The position. */
    public final int position;

    /**
     * Instantiates a new item click handler.
     *
     * @param adapter  the adapter
     * @param position the position
     * @param type     the type
     */
    public ItemClickHandler(MainListAdapter adapter, int position, int type) {
        super();
        this.type = type;
        this.owner = adapter;
        this.position = position;
    }

    /**
     * Always uses type 2, which onClick sends to the default branch for VideoListAdapter.
     */
    public ItemClickHandler(VideoListAdapter _rcv_video_list_adapter, int position) {
        super();
        this.type = 2;
        this.owner = _rcv_video_list_adapter;
        this.position = position;
    }

    /**
     * On click.
     *
     * @param view the view
     */
    @Override
    public final void onClick(View view) {
        // Types 0 and 1 cast owner to MainListAdapter and call onItemClick or onMoreClick. Any
        // other type casts it to VideoListAdapter. A type that does not match the owner's class
        // throws ClassCastException on click.
        switch (this.type) {
            case 0:

                MainListAdapter adapter = (MainListAdapter) owner;
                int position = this.position;
                adapter.listener.onItemClick(position);
                return;

            case 1:

                MainListAdapter adapter1 = (MainListAdapter) owner;
                int position1 = this.position;
                adapter1.listener.onMoreClick(position1);
                return;

            default:

                VideoListAdapter videoListAdapter = (VideoListAdapter) owner;
                int position2 = this.position;
                videoListAdapter.listener.onItemClick(position2);
        }
    }
}
