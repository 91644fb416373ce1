package ads.listener;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Fires when the splash load times out; isTimeout is set before either branch runs.
 */
public final class SplashTimeoutTask implements Runnable {
    public final SplashInterstitialManager owner;
    public final boolean showAfterLoad;
    public final Context context;
    public final AdEventCallbacks listener;

    public SplashTimeoutTask(SplashInterstitialManager splashInterstitialManager, boolean showAfterLoad, Context context, AdEventCallbacks adEventCallbacks) {
        this.owner = splashInterstitialManager;
        this.showAfterLoad = showAfterLoad;
        this.context = context;
        this.listener = adEventCallbacks;
    }

    @Override
    public final void run() {
        SplashInterstitialManager splashInterstitialManager = this.owner;
        boolean showAfterLoad = this.showAfterLoad;
        Context context = this.context;
        AdEventCallbacks adEventCallbacks = this.listener;
        Log.e("AppLovin", "loadSplashInterstitialAds: on timeout");
        splashInterstitialManager.isTimeout = true;
        // With no ready ad, onNextAction is reported when a callback exists, and the load has ended.
        if (splashInterstitialManager.splashInterstitialAd == null || !splashInterstitialManager.splashInterstitialAd.isReady()) {
            if (adEventCallbacks != null) {
                adEventCallbacks.onNextAction();
            }
            splashInterstitialManager.isLoadingSplash = false;
        } else {
            Log.i("AppLovin", "loadSplashInterstitialAds:show ad on timeout ");
            // A ready ad is shown if showAfterLoad is set, otherwise reported not shown to a callback.
            // context must be an Activity for the cast.
            if (showAfterLoad) {
                splashInterstitialManager.showSplashAd((Activity) context, adEventCallbacks);
            } else if (adEventCallbacks != null) {
                adEventCallbacks.onAdNotShown();
            }
        }
    }
}
