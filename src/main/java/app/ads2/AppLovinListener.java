package app.ads2;

import com.applovin.mediation.MaxError;

import ads.listener.AdEventCallbacks;
import app.ads.model.AdLoadError;

/**
 * Adapts AppLovin events to AdCallbacks; onNextAction becomes onAdComplete, and only load failures
 * carry an error onward.
 */
public class AppLovinListener extends AdEventCallbacks {

    public final AdCallbacks callbacks;

    public AppLovinListener(AdSettingsManager config, AdCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onNextAction() {
        callbacks.onAdComplete();
    }

    @Override
    public void onAdDisplayFailed(MaxError adError) {
        // Not forwarded to the callbacks.
    }

    @Override
    public void onAdLoadFailed(MaxError loadAdError) {
        callbacks.onLoadFailed(new AdLoadError(loadAdError));
    }

    @Override
    public void onAdLoaded() {
        // Not forwarded to the callbacks.
    }

}
