package util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Loads a MAX native ad into the container once it has loaded; the container stays empty
 * otherwise. The tag names the caller in the log.
 */
public final class NativeAdLoader {
    public void load(Context context, LayoutInflater inflater, RelativeLayout container, String tag) {
        MaxNativeAdLoader adLoader = new MaxNativeAdLoader(AppConfig.instance.applovinNative, context);
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("zzzz", tag + " onNativeAdLoadFailed: " + error.getMessage());
            }
        });
        adLoader.loadAd();
    }
}
