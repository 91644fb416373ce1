/*
 * Lets each caller pass an anonymous subclass that reacts to a few AdMob events, such as a load
 * result or a close, while the events it leaves alone do nothing.
 */
package app.ads.core.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Events of the AdMob flows. Every method is a no-op; subclasses override the ones they need.
 */
public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdNotShown() {
    }

    public void onAdSplashReady() {
    }

    /**
     * AdSettingsManager marks a held interstitial as failed on this event.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onError(AdError adError) {
    }

    /**
     * AdSettingsManager stores the delivered ad in its holder only when it is non-null.
     */
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
