package app.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the position of the first completely visible item each time it changes, -1 while no
 * item is completely visible.
 */
public abstract class FirstVisibleItemListener extends RecyclerView.OnScrollListener {
    public int firstVisibleItem = -1;

    public abstract void onItemIsFirstVisibleItem(int position);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (position != firstVisibleItem) {
            firstVisibleItem = position;
            onItemIsFirstVisibleItem(position);
        }
    }
}
