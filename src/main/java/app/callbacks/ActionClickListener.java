package app.callbacks;

import android.view.View;

import com.callavan.friendshipvideostatus.activity.StatusVideoPlayer;

import util.AppConfig;
import util.LinkOpener;

/**
 * Click handler for the player screen: 0 is the back button, 1 the promo link and any other value
 * the promo close button, which continues the pending download.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final StatusVideoPlayer activity;
    public final int action;

    public ActionClickListener(StatusVideoPlayer activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                LinkOpener.open(activity, AppConfig.instance.qureka);
                return;
            default:
                activity.getInterstitialLayout().setVisibility(View.GONE);
                activity.downloadVideo();
        }
    }
}
