/*
 * Ad listener for native loads started by SplashAdManager.loadNative. A failed load is logged and
 * passed to the caller's AdCallback. An impression is only logged. A click sets the app-open
 * singleton's adClicked flag when the manager's fromAppOpen is true, forwards the click to the
 * callback, and logs it with the stored context and ad unit id.
 */
package app.ads.manager;

import android.content.Context;
import android.util.Log;

import analytics.GamLogEventManager;
import app.ads.core.callback.AdCallback;
import com.ads.gam.admob.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdListener extends AdListener {
    public final AdCallback callback;
    public final Context context;
    public final String adUnitId;
    public final SplashAdManager manager;

    public NativeAdListener(final SplashAdManager manager, final AdCallback callback, final Context context, final String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.e("AdsModule", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
        this.callback.onAdFailedToLoad(loadAdError);
    }

    public void onAdImpression() {
        super.onAdImpression();
        Log.d("AdsModule", "native onAdImpression");
    }

    public void onAdClicked() {
        super.onAdClicked();
        // fromAppOpen is shared manager state, so the flag is read when the click happens rather
        // than when the listener was built.
        if (this.manager.fromAppOpen) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (this.callback != null) {
            this.callback.onAdClicked();
            Log.d("AdsModule", "onAdClicked");
        }
        // The click is logged even when no callback was given.
        GamLogEventManager.logUserClickAd(this.context, this.adUnitId);
    }
}
