/*
 * Handles a home tap on the image scan by opening ScanFilesActivity with type 0, either directly
 * or through an interstitial whose callback, ImageScanAdCallback, does the launch. The choice
 * reads and writes MainActivity state: isInterstitialTimeElapsed for the interval,
 * shouldShowInterstitial to alternate between ad and no ad, and isResumed to stop one tap from
 * launching twice. call always returns null.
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
 * Opens the scan screen with type 0 and shows an interstitial first when one is due.
 */
public final class ImageScanCallable implements Callable {

    public final MainActivity activity;

    public ImageScanCallable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object call() {
        boolean isInterstitialTimeElapsed = this.activity.isInterstitialTimeElapsed();

        // Inside the interstitial interval it goes straight to the scan, but only while the
        // activity is resumed.
        if (!isInterstitialTimeElapsed) {
            if (!this.activity.isResumed) {
                // Home is not resumed, for example right after a launch cleared the flag, so the
                // tap does nothing.
                return null;
            }
        } else {
            // After the interval has passed, the first call only arms shouldShowInterstitial and
            // scans without an ad. The next call shows the ad.
            if (this.activity.shouldShowInterstitial) {
                // The time is stored before the ad is shown, so the interval restarts whether or
                // not the ad appears.
                RecoveryPrefs.getInstance(this.activity).setLastTimeShowInter(System.currentTimeMillis());
                // the scan screen is opened from the ad callback
                AdSettingsManager.getInstance().showInterstitial(this.activity, AppAds.interstitialAd, new ImageScanAdCallback(this.activity), true);
                return null;
            }
            // Trace with the interval passed: the first call finds the flag false, arms it here
            // and scans; the second finds it true and shows the ad; ImageScanAdCallback clears it,
            // so the third call scans without an ad.
            this.activity.shouldShowInterstitial = true;
            if (!this.activity.isResumed) {
                // The flag stays armed, so the first call after home resumes shows the ad.
                return null;
            }
        }
        MainActivity mainActivity = this.activity;
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        appOpenManager.resumeAdDisabled = true;
        ScanFilesActivity.launch(mainActivity, 0, this.activity.resultLauncher);
        // Clearing resumed makes later calls return early until the flag is set again.
        this.activity.isResumed = false;
        return null;
    }
}
