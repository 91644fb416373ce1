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
        Log.e("AppLovin", "loadSplashInterstitialAds: on timeout");
        this.owner.isTimeout = true;
        // With no ready ad, onNextAction is reported when a callback exists, and the load has ended.
        if (this.owner.splashInterstitialAd == null || !this.owner.splashInterstitialAd.isReady()) {
            if (this.listener != null) {
                this.listener.onNextAction();
            }
            this.owner.isLoadingSplash = false;
        } else {
            Log.i("AppLovin", "loadSplashInterstitialAds:show ad on timeout ");
            // A ready ad is shown if showAfterLoad is set, otherwise reported not shown to a callback.
            // context must be an Activity for the cast.
            if (this.showAfterLoad) {
                this.owner.showSplashAd((Activity) this.context, this.listener);
            } else if (this.listener != null) {
                this.listener.onAdNotShown();
            }
        }
    }
}
