package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A fling moves at most one item from the current snap view.
 */
public final class ItemSnapHelper extends androidx.recyclerview.widget.q_2 {
    @Override
    public int e(RecyclerView.o_2 layoutManager, int velocityX, int velocityY) {
        View snapView = d(layoutManager);
        if (snapView == null) {
            return -1;
        }
        int snapPosition = layoutManager.P(snapView);
        int target = -1;
        if (layoutManager.e()) {
            target = velocityX < 0 ? snapPosition - 1 : snapPosition + 1;
        }
        // When both axes can scroll, the vertical result overrides the horizontal one.
        if (layoutManager.f()) {
            if (velocityY < 0) {
                target = snapPosition - 1;
            } else {
                target = snapPosition + 1;
            }
        }
        // With zero items, H() - 1 is -1, so -1 is returned.
        return Math.min(layoutManager.H() - 1, Math.max(target, 0));
    }
}
