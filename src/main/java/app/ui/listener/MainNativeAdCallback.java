/*
 * Forwards BaseAdActivity's native-ad loaded and failed events, unchanged, to the same-named
 * methods of the MainActivity it was built with; it keeps no state of its own.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;

import app.ads3.BaseAdActivity;

/**
 * Home's native-ad listener set after a screen returns; passes the slot results to MainActivity.
 */
public final class MainNativeAdCallback implements BaseAdActivity.AdStateListener {

    public final MainActivity activity;

    public MainNativeAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.onAdLoaded();
    }

    @Override
    public void onAdFailed() {
        this.activity.onAdFailed();
    }
}
