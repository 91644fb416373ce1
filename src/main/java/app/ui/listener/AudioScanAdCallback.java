/*
 * Runs after the home interstitial ends, with or without an ad, and opens the audio scan unless
 * home has left the resumed state.
 */
package app.ui.listener;

import com.ads.gam.admob.AppOpenManager;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.ads2.AdCallbacks;

/**
 * Interstitial callback of AudioScanCallable: opens the scan screen with type 1 once the ad is done.
 */
public final class AudioScanAdCallback extends AdCallbacks {

    public final MainActivity activity;

    public AudioScanAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdComplete() {
        // Only while home is still resumed; the next due call skips the ad and re-arms it.
        if (this.activity.isResumed) {
            this.activity.shouldShowInterstitial = false;
            AppOpenManager.getInstance().resumeAdDisabled = true;
            // The scan opens through resultLauncher, so home gets its result.
            ScanFilesActivity.launch(this.activity, 1, this.activity.resultLauncher);
            // Cleared after the launch so a second completion cannot open the scan twice.
            this.activity.isResumed = false;
        }
    }
}
