// Stand-in for AppLovin MAX's interstitial ad, an ad service that is not rebuilt: every load fails
// with "No fill" on the main thread, so isReady stays false and the app's house promo runs.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    public static final MaxError NO_FILL = () -> "No fill";
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, NO_FILL);
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
