/*
 * A Runnable that shows the app open ad held by the given AppOpenMax; appOpenAd must already be
 * set when it runs.
 */
package ads.listener;

import com.ads.gam.applovin.AppOpenMax;

public final class AppOpenShowTask implements Runnable {
    public final AppOpenMax appOpenMax;

    public AppOpenShowTask(AppOpenMax appOpenMax) {
        this.appOpenMax = appOpenMax;
    }

    @Override
    public final void run() {
        this.appOpenMax.appOpenAd.showAd();
    }
}
