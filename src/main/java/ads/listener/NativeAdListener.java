/*
 * Connects a MAX native ad to AdEventCallbacks. Besides forwarding loads and clicks, it logs a
 * load failure and passes the MaxError on through onAdLoadFailed. A click is first recorded in
 * GamLogEventManager with the ad's unit ID and the owning manager's Context, and only then
 * reported to the callback. The callback is used without a null check, so it must be supplied.
 */
package ads.listener;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import analytics.GamLogEventManager;

/**
 * Forwards MAX native events to AdEventCallbacks: a load becomes onNativeAdLoaded and a click
 * onAdClicked.
 */
public class NativeAdListener extends MaxNativeAdListener {
    public final SplashInterstitialManager owner;
    public final AdEventCallbacks callback;

    public NativeAdListener(SplashInterstitialManager splashInterstitialManager, AdEventCallbacks adEventCallbacks) {
        this.owner = splashInterstitialManager;
        this.callback = adEventCallbacks;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        Log.d("AppLovin", "onNativeAdLoaded ");

        callback.onNativeAdLoaded(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Log.e("AppLovin", "onAdFailedToLoad: " + error.getMessage());
        callback.onAdLoadFailed(error);
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        Log.e("AppLovin", "onNativeAdClicked: ");
        // Logging comes before the callback, so the click is recorded before any follow-up action
        // the callback starts.
        GamLogEventManager.logUserClickAd(this.owner.context, ad.getAdUnitId());
        this.callback.onAdClicked();
    }
}
