package util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the entries of one view type, the ads, span the whole row of a grid.
 */
public final class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;
    public final int adViewType;
    public final int spanCount;

    public AdSpanSizeLookup(RecyclerView recyclerView, int adViewType, int spanCount) {
        this.recyclerView = recyclerView;
        this.adViewType = adViewType;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return recyclerView.getAdapter().getItemViewType(position) == adViewType ? spanCount : 1;
    }
}
