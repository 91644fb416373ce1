/*
 * Logs an app open ad's paid revenue through GamLogEventManager.logAdmobPaidEvent with type code
 * 5, in the same way as AppOpenLoadPaidListener. The application context is reached through the
 * load callback's AppOpenManager, and no Adjust event is sent.
 */
package app.ads.manager;

import com.ads.gam.admob.AppOpenManager;
import analytics.GamLogEventManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidListener implements OnPaidEventListener {

    public final AppOpenManager.LoadCallback callbackHolder;
    public final AppOpenAd appOpenAd;

    public AppOpenPaidListener(AppOpenManager.LoadCallback callbackHolder, AppOpenAd appOpenAd) {
        this.callbackHolder = callbackHolder;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // The ad unit id and the adapter name are read from the ad captured at construction, not
        // from the manager's current ad.
        GamLogEventManager.logAdmobPaidEvent(this.callbackHolder.appOpenManager.context.getApplicationContext(), adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName(), 5);
    }
}
