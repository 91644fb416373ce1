/*
 * Decides, on each call, whether the home interstitial comes before the audio scan or the scan
 * opens directly. All of its state lives on MainActivity: the interval check,
 * shouldShowInterstitial and isResumed.
 */
package app.ui.listener;

import com.ads.gam.admob.AppOpenManager;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.AppAds;
import app.ads2.AdSettingsManager;
import app.recovery.RecoveryPrefs;

import java.util.concurrent.Callable;

/**
 * Same flow as ImageScanCallable, but launches the scan screen with type 1.
 */
public final class AudioScanCallable implements Callable {

    public final MainActivity activity;

    public AudioScanCallable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object call() {
        // Example: the interval has elapsed and the flag is false, so the call arms the flag and
        // opens the scan. The next call, still elapsed, shows the ad and leaves the scan to
        // AudioScanAdCallback.
        boolean isInterstitialTimeElapsed = this.activity.isInterstitialTimeElapsed();

        // Within the interval no ad is shown and the flag is not touched; only a home screen that
        // is not resumed stops the launch.
        if (!isInterstitialTimeElapsed) {
            if (!this.activity.isResumed) {
                return null;
            }

        } else {
            // An ad shows only when the interval has passed and the previous call armed
            // shouldShowInterstitial. Otherwise the flag is armed for the next call.
            if (this.activity.shouldShowInterstitial) {
                // The time is stored before the ad is shown, so the interval restarts even if the
                // ad fails.
                RecoveryPrefs.getInstance(this.activity).setLastTimeShowInter(System.currentTimeMillis());
                // the scan screen is opened from the ad callback
                AdSettingsManager.getInstance().showInterstitial(this.activity, AppAds.interstitialAd, new AudioScanAdCallback(this.activity), true);
                return null;
            }
            this.activity.shouldShowInterstitial = true;
            if (!this.activity.isResumed) {
                return null;
            }
        }
        MainActivity mainActivity = this.activity;
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        // Set before the launch, as AudioScanAdCallback does, so both paths leave AppOpenManager
        // in the same state.
        appOpenManager.resumeAdDisabled = true;
        ScanFilesActivity.launch(mainActivity, 1, this.activity.resultLauncher);
        // Clearing resumed stops a repeated call from launching the scan screen again until the
        // flag is set.
        this.activity.isResumed = false;
        return null;
    }
}
