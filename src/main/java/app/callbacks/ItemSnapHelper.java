/*
 * Snap helper that moves at most one item per fling. From the item currently snapped, the sign of
 * the velocity picks the previous or next position, clamped to the list's range.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemSnapHelper extends LinearSnapHelper {
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }
        int snapPosition = layoutManager.getPosition(snapView);
        int target = -1;
        if (layoutManager.canScrollHorizontally()) {
            // A negative velocity means back one item; zero or positive means forward one. For
            // example, snapped at 0 with velocityX -300 gives -1, which the final clamp raises to
            // 0.
            target = velocityX < 0 ? snapPosition - 1 : snapPosition + 1;
        }
        // When both axes scroll, the vertical velocity decides and overwrites the horizontal
        // result.
        if (layoutManager.canScrollVertically()) {
            if (velocityY < 0) {
                target = snapPosition - 1;
            } else {
                target = snapPosition + 1;
            }
        }
        // With zero items, getItemCount() - 1 is -1, so -1 is returned.
        return Math.min(layoutManager.getItemCount() - 1, Math.max(target, 0));
    }
}
