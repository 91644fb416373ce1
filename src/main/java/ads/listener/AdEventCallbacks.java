/*
 * Base callback class whose methods all do nothing, so a caller overrides only the ad events it
 * needs, including the native ad view handed over on load.
 */
package ads.listener;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class AdEventCallbacks {
    public void onAdDisplayed() {

    }

    public void onAdClicked() {

    }

    public void onNextAction() {

    }

    public void onAdLoadFailed(MaxError error) {

    }

    public void onAdDisplayFailed(MaxError error) {

    }

    public void onAdLoaded() {

    }

    public void onAdNotShown() {

    }

    public void onNativeAdLoaded(MaxNativeAdView nativeAdView) {

    }
}
