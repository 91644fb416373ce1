package app.ads.manager;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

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
        // Set before the ad check, so every timeout leaves isTimeout true.
        this.manager.isTimeout = true;
        if (this.manager.splashAd != null) {
            Log.i("GamStudio", "loadSplashInterstitalAds:show ad on timeout ");
            if (this.showAd) {
                this.manager.showSplash((AppCompatActivity) this.context, this.callback, this.placement);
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
        if (this.callback != null) {
            this.callback.onNextAction();
        }
        this.manager.isShowingSplash = false;
    }
}
