/*
 * Receives each native ad loaded by SplashAdManager.loadNative. It hands the ad to the caller's
 * AdCallback, then attaches a NativePaidListener built from the stored context, ad unit id and
 * placement id, so paid events carry those values.
 */
package app.ads.manager;

import android.content.Context;

import app.ads.core.callback.AdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final String adUnitId;
    public final String placementId;
    public final AdCallback callback;

    public NativeAdLoadCallback(final SplashAdManager manager, final AdCallback callback, final Context context, final String adUnitId, final String placementId) {
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
        this.placementId = placementId;
    }

    public void onNativeAdLoaded(final NativeAd nativeAd) {
        this.callback.onNativeAdLoaded(nativeAd);
        // The paid listener is attached after the callback has received the ad.
        nativeAd.setOnPaidEventListener(new NativePaidListener(this.context, this.adUnitId, nativeAd, this.placementId));
    }
}
