/*
 * Logs an interstitial's paid revenue. Every event goes to the AdMob paid-event log with type code
 * 2. An Adjust paid event is added only when a placement was given. The ad, context and placement
 * are fixed at construction.
 */
package app.ads.manager;

import android.content.Context;
import android.util.Log;

import analytics.GamLogEventManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialPaidListener implements OnPaidEventListener {

    public final Context context;
    public final String placement;
    public final InterstitialAd interstitialAd;

    public InterstitialPaidListener(Context context, InterstitialAd interstitialAd, String placement) {
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.placement = placement;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // getValueMicros is in millionths of the currency unit, so 1500 means 0.0015.
        Log.d("GamStudio", "OnPaidEvent getInterstitialAds:" + adValue.getValueMicros());
        GamLogEventManager.logAdmobPaidEvent(context, adValue, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName(), 2);
        // A null placement skips the Adjust event. An empty string still logs it.
        if (placement != null) {
            GamLogEventManager.logAdjustPaidEvent(adValue, interstitialAd.getAdUnitId(), placement);
        }
    }
}
