/*
 * Drives one AppOpenMax's app-open ad through MAX callbacks by writing its public showingAd and
 * adClick flags. A hidden ad or a failed display reloads appOpenMax.appOpenAd and ends the ad
 * flow. A load failure ends the flow without reloading, and a successful load is only logged.
 */
package ads.listener;

import android.util.Log;

import com.ads.gam.applovin.AppOpenMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppOpenMaxListener implements MaxAdListener {
    public final AppOpenMax appOpenMax;

    public AppOpenMaxListener(AppOpenMax appOpenMax) {
        this.appOpenMax = appOpenMax;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        appOpenMax.showingAd = true;
        Log.d("AppOpenMax", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("AppOpenMax", "onAdHidden: ");
        // The reload and the flow end run before showingAd is cleared, so showingAd stays true
        // until both calls return.
        appOpenMax.appOpenAd.loadAd();
        appOpenMax.onAdFlowEnded();
        appOpenMax.showingAd = false;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("AppOpenMax", "onAdClicked: ");
        appOpenMax.adClick = true;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AppOpenMax", "onAdLoadFailed: ");
        appOpenMax.onAdFlowEnded();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AppOpenMax", "onAdLoaded: ");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("AppOpenMax", "onAdDisplayFailed: ");
        appOpenMax.appOpenAd.loadAd();
        appOpenMax.onAdFlowEnded();
    }
}
