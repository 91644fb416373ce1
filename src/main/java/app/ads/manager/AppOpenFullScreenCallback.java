/*
 * Reacts to the full-screen events of an app-open ad owned by an AppOpenManager. On show it sets
 * the shared static isShowingAd flag and clears pendingAd. On dismissal it drops the ad, clears
 * that flag and calls fetchAd(true) so the next ad starts loading. Clicks are logged against the
 * manager's current activity.
 */
package app.ads.manager;

import android.app.Activity;

import analytics.GamLogEventManager;
import com.ads.gam.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(final AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    public void onAdDismissedFullScreenContent() {
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appOpenManager.fetchAd(true);
    }

    public void onAdFailedToShowFullScreenContent(final AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        this.appOpenManager.pendingAd = null;
    }

    public void onAdClicked() {
        super.onAdClicked();
        Activity currentActivity = this.appOpenManager.currentActivity;
        // The manager may hold no activity, and in that case the click is not logged.
        if (currentActivity != null) {
            GamLogEventManager.logUserClickAd(currentActivity, null);
        }
    }
}
