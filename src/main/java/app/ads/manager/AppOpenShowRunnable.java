/*
 * Shows the AppOpenManager's current app open ad on its current activity. Before the show, a new
 * AppOpenFullScreenCallback is attached so that the ad's full-screen events reach the manager.
 */
package app.ads.manager;

import com.ads.gam.admob.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenShowRunnable implements Runnable {

    public final AppOpenManager appOpenManager;

    public AppOpenShowRunnable(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void run() {
        // The ad is read when the runnable runs, so if it is null by then, nothing is shown and no
        // callback is set.
        AppOpenAd appOpenAd = this.appOpenManager.appOpenAd;
        if (appOpenAd != null) {
            // The callback is attached before show, so every event from this show goes to it.
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this.appOpenManager));
            appOpenAd.show(this.appOpenManager.currentActivity);
        }
    }
}
