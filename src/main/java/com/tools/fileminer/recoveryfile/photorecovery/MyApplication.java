package com.tools.fileminer.recoveryfile.photorecovery;

import app.ads2.AdSettingsManager;
import app.base.BaseApplication;

/**
 * The app's Application: BaseApplication has created the SdkConfig (adManager); this turns on the
 * app-open ad and starts the ad module with it.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        adManager.appOpenEnabled = true;
        adManager.appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
        AdSettingsManager.getInstance().init(adManager);
    }
}
