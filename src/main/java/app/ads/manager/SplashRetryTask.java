/*
 * Runnable that retries a splash ad held back while the app was in the background. When it runs,
 * it shows the manager's stored ad through the singleton's showSplash, but only if an ad is held
 * and no splash is currently being shown.
 */
package app.ads.manager;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.core.callback.AdCallback;

public class SplashRetryTask implements Runnable {
    public final AppCompatActivity owner;
    public final AdCallback callback;
    public final String adUnitId;
    public final SplashAdManager manager;

    public SplashRetryTask(final SplashAdManager manager, final AppCompatActivity owner, final AdCallback callback, final String adUnitId) {
        this.manager = manager;
        this.owner = owner;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        final boolean loaded = this.manager.splashAd != null;
        // A held ad with isShowingSplash false is exactly the state showSplash leaves after a
        // background attempt.
        if (loaded && !this.manager.isShowingSplash) {
            Log.i("AdsModule", "show ad splash when show fail in background");
            SplashAdManager.getInstance().showSplash(this.owner, this.callback, this.adUnitId);
        }
    }
}
