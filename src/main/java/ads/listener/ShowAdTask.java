/*
 * A Runnable that shows the manager's splash interstitial. It skips the show when the Activity is
 * null or already destroyed, and splashInterstitialAd must be non-null when it runs.
 */
package ads.listener;

import android.app.Activity;

public final class ShowAdTask implements Runnable {
    public final SplashInterstitialManager owner;
    public final Activity activity;

    public ShowAdTask(SplashInterstitialManager splashInterstitialManager, Activity activity) {
        this.owner = splashInterstitialManager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity != null && !this.activity.isDestroyed()) {
            this.owner.splashInterstitialAd.showAd();
        }
    }
}
