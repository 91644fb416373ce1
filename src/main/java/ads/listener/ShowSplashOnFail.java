package ads.listener;

import android.app.Activity;
import android.util.Log;

/**
 * The passed manager is ignored and the singleton is used instead. If its splash ad is not ready,
 * onNextAction is reported in place of showing.
 */
public class ShowSplashOnFail implements Runnable {
    public final Activity activity;
    public final AdEventCallbacks callback;

    public ShowSplashOnFail(SplashInterstitialManager splashInterstitialManager, Activity activity, AdEventCallbacks adEventCallbacks) {
        this.activity = activity;
        this.callback = adEventCallbacks;
    }

    @Override
    public void run() {
        if (SplashInterstitialManager.getInstance().splashInterstitialAd.isReady()) {
            Log.i("AppLovin", "show ad splash when show fail in background");
            SplashInterstitialManager.getInstance().showSplashAd(this.activity, this.callback);
        } else {
            this.callback.onNextAction();
        }
    }
}
