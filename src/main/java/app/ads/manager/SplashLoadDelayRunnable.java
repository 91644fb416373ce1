/*
 * Runs when the splash load delay ends. If the splash ad is already loaded, it shows the ad
 * through showSplash, or, when showAd is false, calls onAdNotShown. If the ad is still loading, it
 * only sets the manager's isLoaded flag and does not call the callback.
 */
package app.ads.manager;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.core.callback.AdCallback;

public class SplashLoadDelayRunnable implements Runnable {

    public final SplashAdManager manager;
    public final boolean showAd;
    public final Context context;
    public final AdCallback callback;
    public final String placement;

    public SplashLoadDelayRunnable(SplashAdManager manager, boolean showAd, Context context, AdCallback callback, String placement) {
        this.manager = manager;
        this.showAd = showAd;
        this.context = context;
        this.callback = callback;
        this.placement = placement;
    }

    @Override
    public void run() {
        // If the ad is already loaded, show it or report it as not shown to a callback.
        if (this.manager.splashAd != null) {
            Log.i("GamStudio", "loadSplashInterstitalAds:show ad on delay ");
            // The showAd value passed at construction decides between showing the ad now and
            // reporting that it was not shown.
            if (this.showAd) {
                // This cast requires the context to be an AppCompatActivity, or it throws
                // ClassCastException.
                this.manager.showSplash((AppCompatActivity) this.context, this.callback, this.placement);
                return;
            } else {
                if (this.callback != null) {
                    this.callback.onAdNotShown();
                }
                return;
            }
        }
        Log.i("GamStudio", "loadSplashInterstitalAds: delay validate");
        // isLoaded is set only on this no-ad path. When the ad was ready, the flag is left
        // unchanged.
        this.manager.isLoaded = true;
    }
}
