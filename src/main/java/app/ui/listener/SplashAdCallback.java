/*
 * When the ad reports completion, moves SplashActivity on to its language screen. No other
 * AdCallbacks events are overridden.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.SplashActivity;

import app.ads2.AdCallbacks;

public class SplashAdCallback extends AdCallbacks {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdComplete() {
        this.activity.openLanguageScreen();
    }
}
