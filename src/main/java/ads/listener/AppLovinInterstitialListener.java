/*
 * Receives MAX interstitial events and links them to the app. While the ad is on screen,
 * AppOpenMax's resume ad is suppressed and the showing is recorded in AdPrefs. When the ad closes
 * or fails to display, the caller's AdCallback gets onAdClosed and the loading dialog held by
 * AdDialogHolder is dismissed. Clicks are logged through GamLogEventManager before being
 * forwarded, and load success and load failure are ignored.
 */
package ads.listener;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.ads.AdPrefs;
import analytics.GamLogEventManager;
import app.ads.core.callback.AdCallback;

import com.ads.gam.applovin.AppOpenMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class AppLovinInterstitialListener implements MaxAdListener {
    public final AdDialogHolder dialogHolder;
    public final Context context;
    public final boolean reloadOnHide;
    public final AdCallback callback;
    public final MaxInterstitialAd interstitialAd;

    /**
     * context must be an AppCompatActivity because onAdHidden casts it to read the lifecycle
     * state; callback may be null, and interstitialAd is used only for reloading.
     */
    public AppLovinInterstitialListener(AdDialogHolder dialogHolder, Context context, AdCallback callback, boolean reloadOnHide, MaxInterstitialAd interstitialAd) {
        this.dialogHolder = dialogHolder;
        this.context = context;
        this.callback = callback;
        this.reloadOnHide = reloadOnHide;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        // appResumeEnabled is false while this interstitial is on screen and is set back to true
        // in onAdHidden.
        AppOpenMax.getInstance().appResumeEnabled = false;
        AdPrefs.recordInterstitialShown(context);
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        AppOpenMax.getInstance().appResumeEnabled = true;
        // The close callback, reload and dialog dismissal run only when there is a callback and
        // the activity is at least RESUMED; otherwise only the resume flag is restored and the
        // state is logged.
        if (this.callback != null && ((AppCompatActivity) this.context)
                .getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            this.callback.onAdClosed();
            if (this.reloadOnHide) {
                // Reload the interstitial once it has been consumed
                if (interstitialAd != null && !interstitialAd.isReady()) {
                    interstitialAd.loadAd();
                }
            }
            if (dialogHolder.loadingDialog != null) dialogHolder.loadingDialog.dismiss();
        }
        Log.d("AppLovin", "onAdHidden: "+((AppCompatActivity) this.context).getLifecycle().getCurrentState());
    }


    @Override
    public void onAdClicked(final MaxAd ad) {
        // The click is sent with its ad unit id to Firebase and Facebook before the callback hears
        // of it.
        GamLogEventManager.logUserClickAd(context,ad.getAdUnitId());
        if (this.callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        Log.e("AppLovin", "onAdDisplayFailed: " + error.getMessage());
        // This path has no lifecycle check, so the callback is closed whatever state the activity
        // is in.
        if (this.callback != null) {
            this.callback.onAdClosed();
            if (dialogHolder.loadingDialog != null) dialogHolder.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }
}
