/*
 * Shows a loaded interstitial in the splash flow, but only while the activity is still in the
 * foreground. When the activity is resumed, it may first let the caller move on (skipReload) and
 * schedule the dialog's dismissal for 1500 ms later, and then it shows the ad. Otherwise it
 * dismisses the dialog at once and passes an AdError with code 0 to the callback.
 */
package app.ads.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.core.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialShowRunnable implements Runnable {

    public final Context context;
    public final AdCallback callback;
    public final InterstitialAd interstitialAd;
    public final SplashAdManager splashAdManager;

    public InterstitialShowRunnable(SplashAdManager splashAdManager, Context context, AdCallback callback, InterstitialAd interstitialAd) {
        this.splashAdManager = splashAdManager;
        this.context = context;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void run() {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) this.context;
        // Only RESUMED, the highest state, passes this check. An activity that is STARTED or
        // lower, such as one sent to the background while the ad loaded, takes the failure branch.
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            // With skipReload set, the caller gets onNextAction before the ad is shown. The dialog
            // is not dismissed now but 1500 ms later.
            if (splashAdManager.skipReload && callback != null) {
                callback.onNextAction();
                // The no-argument Handler binds to the current thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                new Handler().postDelayed(new DialogDismissRunnable(splashAdManager, activity), 1500);
            }
            Log.i("GamStudio", "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/"
                    + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
            // The ad is shown whether or not the skipReload step ran.
            this.interstitialAd.show(activity);
        } else {
            // These checks match DialogDismissRunnable's, but the dismiss happens now rather than
            // after a delay.
            Dialog dialog = splashAdManager.splashDialog;
            if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                splashAdManager.splashDialog.dismiss();
            }
            Log.e("GamStudio", "showInterstitialAd:   show fail in background after show loading ad");
            if (callback != null) {
                // The code 0 and the domain string mark a failure found here, not one that came
                // from the SDK.
                callback.onError(new AdError(0, " show fail in background after show loading ad", "ExampleAd"));
            }
        }
    }
}
