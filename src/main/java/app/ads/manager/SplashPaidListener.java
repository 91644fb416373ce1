/*
 * Logs the revenue of the manager's splash interstitial, with type code 2 as for other
 * interstitials. The ad unit and adapter name come from manager.splashAd when the event fires. An
 * Adjust paid event is added when the placement is non-null.
 */
package app.ads.manager;

import android.util.Log;

import analytics.GamLogEventManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class SplashPaidListener implements OnPaidEventListener {
    public final SplashAdManager manager;
    public final String placement;

    public SplashPaidListener(SplashAdManager manager, String placement) {
        this.manager = manager;
        this.placement = placement;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Log.d("GamStudio", "OnPaidEvent splash:" + adValue.getValueMicros());
        // The ad is read from manager.splashAd at event time, not captured at construction, so the
        // values come from whatever the field holds when the event fires.
        GamLogEventManager.logAdmobPaidEvent(manager.myContext, adValue, manager.splashAd.getAdUnitId(), manager.splashAd.getResponseInfo().getMediationAdapterClassName(),
                2);
        if (placement != null) {
            GamLogEventManager.logAdjustPaidEvent(adValue, manager.splashAd.getAdUnitId(), placement);
        }
    }
}
