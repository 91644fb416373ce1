/*
 * At application start, builds the SdkConfig and records the install time only when AdPrefs
 * reports none yet (0). It then loads the saved total revenue, a float from the gam_ad_pref
 * preferences that defaults to 0, into AdStats.revenueMicros.
 */
package app.base;

import android.app.Application;

import app.ads.AdPrefs;
import app.config.SdkConfig;
import app.ads.core.stats.AdStats;

public abstract class BaseApplication extends Application {
    public SdkConfig adManager;
    private void initAdManager() {
        adManager = new SdkConfig(this);

        // Remember the first launch time.
        if (AdPrefs.getInstallTime(this) == 0L) {
            getSharedPreferences("gam_ad_pref", MODE_PRIVATE).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }
        AdStats.revenueMicros = getSharedPreferences("gam_ad_pref", MODE_PRIVATE).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0f);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initAdManager();
    }
}
