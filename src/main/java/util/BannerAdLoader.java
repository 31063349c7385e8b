/*
 * Each call creates a new MAX banner for the configured unit id and starts loading it. Of the
 * listener callbacks, only onAdLoaded acts: it replaces the container's contents with the banner.
 * A failure is only logged, and the other events are ignored.
 */
package util;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Loads a MAX banner and puts it into the container once it has loaded; the container stays empty
 * otherwise.
 */
public final class BannerAdLoader {
    public void show(Activity activity, RelativeLayout container) {
        MaxAdView adView = new MaxAdView(AppConfig.instance.applovinBanner, activity);
        adView.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Clearing first keeps at most one banner in the container, even when the same
                // view reloads.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("zzzz", "onBannerLoadFailed: " + error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        // The listener is attached before loading starts, so the load result always reaches it.
        adView.loadAd();
    }
}
