/*
 * Application subclass that configures the shared ad settings object once per process and then
 * hands it to AdSettingsManager.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import analytics.AppsFlyerManager;
import app.ads2.AdSettingsManager;
import app.base.BaseApplication;
import app.config.ConfigValue;

/**
 * The app's Application: BaseApplication has created the SdkConfig (adManager); this turns on the
 * app-open ad, Adjust tracking and AppsFlyer revenue logging and starts the ad module with it.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Must stay first, because adManager is used below and the base class sets it up.
        super.onCreate();
        adManager.appOpenEnabled = true;
        adManager.appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
        adManager.entry = new ConfigValue(true, "YOUR_ADJUST_APP_TOKEN");
        AppsFlyerManager.appsflyerEnabled = true;
        // Called last, so the ad module starts with every field above already set.
        AdSettingsManager.getInstance().init(adManager);
    }
}
