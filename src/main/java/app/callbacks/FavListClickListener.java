/*
 * Handles clicks on the StatusFavListActivity screen: the action chosen at construction picks
 * between closing the screen, opening the configured promo link and hiding the promo layout.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.callavan.friendshipvideostatus.activity.StatusFavListActivity;

import util.AppConfig;
import util.LinkOpener;
import kotlin.jvm.internal.Intrinsics;

public final class FavListClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick the first two cases; every other value, negative ones included, falls to hiding
     * the promo layout.
     */
    public final int action;
    public final StatusFavListActivity activity;

    public FavListClickListener(StatusFavListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Back button
                StatusFavListActivity statusFavListActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusFavListActivity, "this$0");
                statusFavListActivity.finish();
                return;
            }
            case 1: {
                // Opens the promo link
                StatusFavListActivity statusFavListActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusFavListActivity, "this$0");
                // The link is read from AppConfig at click time, so a value stored after this
                // listener was made is the one used.
                LinkOpener.open(statusFavListActivity, AppConfig.instance.qureka);
                return;
            }
            default: {
                // Hides the promo layout
                StatusFavListActivity statusFavListActivity = this.activity;
                Intrinsics.checkNotNullParameter(statusFavListActivity, "this$0");
                RelativeLayout relativeLayout = statusFavListActivity.promoLayout;
                // Throws NullPointerException if promoLayout is still null, before anything is
                // hidden or onPromoClosed runs.
                Intrinsics.checkNotNull(relativeLayout);
                // GONE also gives up the layout's space, unlike INVISIBLE.
                // onPromoClosed runs only after the layout is hidden.
                relativeLayout.setVisibility(View.GONE);
                statusFavListActivity.onPromoClosed();
                return;
            }
        }
    }
}
