/*
 * Full-screen callback used by SplashAdManager.showInterstitial. Clicks set the app-open
 * singleton's adClicked flag when the manager's fromAppOpen is true, reach the caller, and are
 * logged with the ad unit id. Showing records the interstitial through AdPrefs and marks the
 * AppOpenManager interstitial as showing. Dismissal clears that mark, and failure reports the
 * AdError. Both move the flow on with onNextAction unless the manager's skipReload is set, then
 * dismiss the manager's loading dialog.
 */
package app.ads.manager;

import android.content.Context;
import android.util.Log;

import app.ads.AdPrefs;
import analytics.GamLogEventManager;
import app.ads.core.callback.AdCallback;
import com.ads.gam.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SplashFullScreenCallback extends FullScreenContentCallback {
    public final Context context;
    public final InterstitialAd ad;
    public final AdCallback callback;
    public final SplashAdManager manager;

    public SplashFullScreenCallback(final SplashAdManager manager, final AdCallback callback, final Context context, final InterstitialAd ad) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.ad = ad;
    }

    public void onAdClicked() {
        super.onAdClicked();
        if (this.manager.fromAppOpen) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (this.callback != null) {
            this.callback.onAdClicked();
        }
        GamLogEventManager.logUserClickAd(this.context, this.ad.getAdUnitId());
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Clearing this flag first lets the app-open manager act again once the interstitial is
        // gone.
        AppOpenManager.getInstance().isInterstitialShowing = false;
        if (this.callback != null) {
            // onNextAction runs before onAdClosed, and both are skipped when no callback exists.
            if (!this.manager.skipReload) {
                this.callback.onNextAction();
            }
            this.callback.onAdClosed();
        }
        // On dismissal the dialog is closed even without a callback. On failure it is closed only
        // inside the callback branch.
        if (this.manager.splashDialog != null) {
            this.manager.splashDialog.dismiss();
        }
        Log.e("AdsModule", "onAdDismissedFullScreenContent");
    }

    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("AdsModule", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        if (this.callback != null) {
            this.callback.onAdFailedToShow(adError);
            if (!this.manager.skipReload) {
                this.callback.onNextAction();
            }
            if (this.manager.splashDialog != null) {
                this.manager.splashDialog.dismiss();
            }
        }
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("AdsModule", "onAdShowedFullScreenContent ");
        // Only a shown ad is recorded, not a loaded one or one that failed to show.
        AdPrefs.recordInterstitialShown(this.context);
        AppOpenManager.getInstance().isInterstitialShowing = true;
    }
}
