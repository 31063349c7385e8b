/*
 * Handles clicks on StatusVideoListActivity, with the action chosen at construction picking
 * between closing the screen, opening the configured promo link and hiding the promo layout; it
 * mirrors FavListClickListener case for case.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.callavan.friendshipvideostatus.activity.StatusVideoListActivity;

import util.AppConfig;
import util.LinkOpener;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick the first two cases; every other value, negative ones included, hides the promo
     * layout.
     */
    public final int action;
    public final StatusVideoListActivity activity;

    public VideoListClickListener(StatusVideoListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Back button
                StatusVideoListActivity statusVideoListActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusVideoListActivity, "this$0");
                // finish ends only this screen, so the activity below it in the back stack shows
                // again.
                statusVideoListActivity.finish();
                return;
            }
            case 1: {
                // Opens the promo link
                StatusVideoListActivity statusVideoListActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusVideoListActivity, "this$0");
                // AppConfig.instance.qureka is read when the click happens, so the latest stored
                // link is used.
                LinkOpener.open(statusVideoListActivity, AppConfig.instance.qureka);
                return;
            }
            default: {
                // Hides the promo layout
                StatusVideoListActivity statusVideoListActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusVideoListActivity, "this$0");
                RelativeLayout relativeLayout = statusVideoListActivity.promoLayout;
                // Throws NullPointerException if promoLayout is null, so neither the hide nor
                // onPromoClosed happens.
                Intrinsics.checkNotNull(relativeLayout);
                // GONE also gives up the layout's space, unlike INVISIBLE.
                // onPromoClosed runs only after the layout is hidden.
                relativeLayout.setVisibility(View.GONE);
                statusVideoListActivity.onPromoClosed();
                return;
            }
        }
    }
}
