/*
 * Converts AdMob-style AdCallback events into AdCallbacks: onNextAction becomes onAdComplete, and
 * a load failure is wrapped in an AdLoadError. The LoadAdError constructor keeps no error, so
 * onLoadFailed receives an AdLoadError whose error field is null. Show failures and successful
 * loads are not passed on.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import app.ads.core.callback.AdCallback;
import app.ads.model.AdLoadError;

public class AdmobListener extends AdCallback {

    public final AdCallbacks callbacks;

    public AdmobListener(AdSettingsManager config, AdCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onNextAction() {
        callbacks.onAdComplete();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callbacks.onLoadFailed(new AdLoadError(loadAdError));
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // Not forwarded to the callbacks.
    }

    @Override
    public void onAdLoaded() {
        // Not forwarded to the callbacks.
    }
}
