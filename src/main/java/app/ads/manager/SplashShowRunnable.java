/*
 * Shows the splash interstitial for SplashAdManager. In the foreground it shows manager.splashAd,
 * or, when there is no ad, dismisses the dialog and moves the caller on. Outside the foreground it
 * dismisses the dialog and reports an AdError. isShowingSplash is cleared on every path except
 * one: foreground, no ad and no callback.
 */
package app.ads.manager;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.core.callback.AdCallback;

import com.google.android.gms.ads.AdError;

public final class SplashShowRunnable implements Runnable {
    public final SplashAdManager manager;
    public final AppCompatActivity activity;
    public final AdCallback callback;

    public SplashShowRunnable(SplashAdManager manager, AppCompatActivity activity, AdCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only an activity that is RESUMED can show the ad. A paused or stopped one goes to the
        // failure branch below.
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            // The caller continues right away, and the dialog stays for 1500 ms before
            // ActivityDialogDismissRunnable dismisses it.
            if (manager.skipReload && callback != null) {
                callback.onNextAction();
                new Handler().postDelayed(new ActivityDialogDismissRunnable(manager, activity), 1500);
            }
            // No ad: with a callback, dismiss the dialog and move on, unless skipReload already
            // did. Without a callback, return and leave isShowingSplash set.
            if (manager.splashAd != null) {
                Log.i("GamStudio", "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                // isShowingSplash is cleared right after show is called, not when the ad closes.
                manager.splashAd.show(activity);
            } else if (callback != null) {
                Dialog dialog = manager.splashDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Prevents a second onNextAction when the skipReload step above already called it.
                if (!manager.skipReload) {
                    callback.onNextAction();
                }
            } else {
                return;
            }
            manager.isShowingSplash = false;
            return;
        }
        // Background path: unlike the foreground no-ad path, which dismisses any non-null dialog,
        // this one checks isShowing and isDestroyed first.
        Dialog dialog2 = manager.splashDialog;
        if (dialog2 != null && dialog2.isShowing() && !activity.isDestroyed()) {
            manager.splashDialog.dismiss();
        }
        manager.isShowingSplash = false;
        Log.e("GamStudio", "onShowSplash:   show fail in background after show loading ad");
        if (callback != null) {
            // On this path the callback gets onError only and never onNextAction.
            callback.onError(new AdError(0, " show fail in background after show loading ad", "ExampleAd"));
        }
    }
}
