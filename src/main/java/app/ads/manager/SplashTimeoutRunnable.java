package app.ads.manager;

import android.content.Context;
import android.util.Log;

import app.ads.core.callback.AdCallback;

public class SplashTimeoutRunnable implements Runnable {

    public final SplashAdManager manager;
    public final boolean showAd;
    public final Context context;
    public final AdCallback callback;
    public final String placement;

    public SplashTimeoutRunnable(SplashAdManager manager, boolean showAd, Context context, AdCallback callback, String placement) {
        this.manager = manager;
        this.showAd = showAd;
        this.context = context;
        this.callback = callback;
        this.placement = placement;
    }

    @Override
    public void run() {
        Log.e("GamStudio", "loadSplashInterstitalAds: on timeout");
        SplashAdManager splashAdManager = this.manager;
        // Set before the ad check, so every timeout leaves isTimeout true.
        splashAdManager.isTimeout = true;
        if (splashAdManager.splashAd != null) {
            Log.i("GamStudio", "loadSplashInterstitalAds:show ad on timeout ");
            if (this.showAd) {
                this.manager.showSplash((androidx.appcompat.app.AppCompatActivity) this.context, this.callback, this.placement);
                return;
            } else {
                // Reported not shown only to a callback.
                if (this.callback != null) {
                    this.callback.onAdNotShown();
                }
                return;
            }
        }
        // No ad: move on, telling a callback, and the splash is no longer showing.
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onNextAction();
        }
        this.manager.isShowingSplash = false;
    }
}
