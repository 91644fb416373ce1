// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served by the registry):
// a MAX interstitial. It is never ready: loadAd reports "No fill" to the listener on the main
// thread, and showAd reports a display failure (-24, "Ad not ready").
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so no revenue is ever reported, while MAX keeps it and calls
     * onAdRevenuePaid.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        final MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onAdLoadFailed(adUnitId, new MaxError(204, "No fill")));
        }
    }

    public void showAd() {
        final MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onAdDisplayFailed(null, new MaxError(-24, "Ad not ready")));
        }
    }
}
