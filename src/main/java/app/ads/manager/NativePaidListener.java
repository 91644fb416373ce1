/*
 * Logs a native ad's paid revenue like the interstitial listener does, but with type code 3. The
 * ad unit id is supplied by the caller instead of read from the ad. An Adjust paid event is added
 * only when the placement is non-null.
 */
package app.ads.manager;

import android.content.Context;
import android.util.Log;

import analytics.GamLogEventManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativePaidListener implements OnPaidEventListener {

    public final Context context;
    public final String adUnitId;
    public final NativeAd nativeAd;
    public final String placement;

    public NativePaidListener(Context context, String adUnitId, NativeAd nativeAd, String placement) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
        this.placement = placement;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Log.d("GamStudio", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
        // The mediation adapter name is read from the native ad's response info when the event
        // fires.
        GamLogEventManager.logAdmobPaidEvent(context, adValue, adUnitId, nativeAd.getResponseInfo().getMediationAdapterClassName(), 3);
        // A null placement skips Adjust, so only the AdMob log is written.
        if (placement != null) {
            GamLogEventManager.logAdjustPaidEvent(adValue, adUnitId, placement);
        }
    }
}
