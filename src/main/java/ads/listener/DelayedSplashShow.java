package ads.listener;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Runs after the splash delay. A ready ad is shown or reported not shown; if no ad is ready yet,
 * the only effect is that isDelayDone is set.
 */
public final class DelayedSplashShow implements Runnable {
    public final SplashInterstitialManager owner;
    public final boolean showAfterLoad;
    public final Context context;
    public final AdEventCallbacks listener;

    public DelayedSplashShow(SplashInterstitialManager splashInterstitialManager, boolean showAfterLoad, Context context, AdEventCallbacks adEventCallbacks) {
        this.owner = splashInterstitialManager;
        this.showAfterLoad = showAfterLoad;
        this.context = context;
        this.listener = adEventCallbacks;
    }

    @Override
    public final void run() {
        if (this.owner.splashInterstitialAd != null && this.owner.splashInterstitialAd.isReady()) {
            Log.i("AppLovin", "loadSplashInterstitialAds:show ad on delay ");
            if (this.showAfterLoad) {
                // context must be an Activity here, or the cast throws.
                this.owner.showSplashAd((Activity) this.context, this.listener);
            } else if (this.listener != null) {
                this.listener.onAdNotShown();
            }
        } else {
            Log.i("AppLovin", "loadSplashInterstitialAds: delay validate");
            this.owner.isDelayDone = true;
        }
    }
}
