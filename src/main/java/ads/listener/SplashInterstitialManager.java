/*
 * Runs AppLovin MAX ads from one shared instance, and its fields hold one splash load at a time. A
 * splash load starts two timers, the show delay and an optional timeout. Its load listener shows
 * the ad only after the delay and before the timeout. showSplashAd swaps in a display listener,
 * raises the loading dialog and posts the show 800 ms later, and finish clears the ad, dialog and
 * flags once it closes. Held interstitials and natives load on their own and report through their
 * own listener classes.
 */
package ads.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.gam.applovin.AppOpenMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import ads.dialog.LoadingAdsDialog;
import analytics.GamLogEventManager;
import app.ads.core.callback.AdCallback;

/**
 * AppLovin MAX side of the ad module: the splash interstitial (shown after the delay or on
 * timeout, like the AdMob one), held interstitials shown behind the loading dialog, and natives.
 */
public class SplashInterstitialManager extends AdDialogHolder {
    public static SplashInterstitialManager instance;
    /**
     * Set by the splash and native loads; the splash click log reads it, so a later native load
     * changes which context that log uses.
     */
    public Context context;
    /**
     * Created at the start of each splash load and set back to null only by finish.
     */
    public MaxInterstitialAd splashInterstitialAd;
    /**
     * isTimeout and isDelayDone are reset by every splash load and read by its load listener,
     * which drops a loaded ad while the delay is pending or after a timeout.
     */
    public boolean isTimeout;
    public boolean isDelayDone;
    /**
     * True while a splash load is in progress; cleared on load failure, when the app is not
     * resumed at show time, and by finish. retrySplashAd treats a held ad as ready only when this
     * is false.
     */
    public boolean isLoadingSplash;
    /**
     * Kept so a load failure or showSplashAd can cancel the pending timeout; no new task is made
     * when timeOut is 0 or less.
     */
    public Handler handler;
    public Runnable timeoutTask;

    /**
     * Lazily creates the one instance whose fields every splash, interstitial and native call
     * shares.
     */
    public static SplashInterstitialManager getInstance() {
        if (instance == null) {
            instance = new SplashInterstitialManager();
        }
        return instance;
    }

    public void loadSplashInterstitialAds(final Context context, String adUnitId, long timeOut, long timeDelay, final boolean showAfterLoad, final AdEventCallbacks callback) {
        this.context = context;
        // Reset before anything is posted, so flags left from an earlier splash cannot drop or
        // show this one.
        this.isTimeout = false;
        this.isDelayDone = false;
        this.isLoadingSplash = true;
        // The delay task is posted on every call, even with timeDelay 0, on the looper of the
        // calling thread.
        new Handler().postDelayed(new DelayedSplashShow(this, showAfterLoad, context, callback), timeDelay);
        if (timeOut > 0) {
            this.handler = new Handler();
            this.timeoutTask = new SplashTimeoutTask(this, showAfterLoad, context, callback);
            this.handler.postDelayed(this.timeoutTask, timeOut);
        }
        // The cast requires an Activity context; any other context throws ClassCastException here.
        this.splashInterstitialAd = new MaxInterstitialAd(adUnitId, (Activity) context);
        this.splashInterstitialAd.setRevenueListener(new LoaderRevenueListener(this));
        this.splashInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // A load that ends before the delay is not shown from here, and one that ends
                // after the timeout is ignored.
                if (isTimeout || !isDelayDone) {
                    return;
                }
                // With showAfterLoad false the ad stays loaded in splashInterstitialAd and the
                // caller only hears that it was not shown.
                if (showAfterLoad) {
                    showSplashAd((Activity) context, callback);
                } else if (callback != null) {
                    callback.onAdNotShown();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // After a timeout this failure reports nothing.
                if (isTimeout) {
                    return;
                }
                // Cancels the timeout so it cannot also fire after the failure has moved the flow
                // on.
                if (handler != null && timeoutTask != null) {
                    handler.removeCallbacks(timeoutTask);
                }
                isLoadingSplash = false;
                if (callback != null) {
                    // The error is reported first, then onNextAction continues the flow.
                    callback.onAdLoadFailed(error);
                    callback.onNextAction();
                }
            }

            // Display events are handled by the listener that showSplashAd installs, so these stay
            // empty while loading.
            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        this.splashInterstitialAd.loadAd();
    }

    /**
     * Shows the loaded splash ad behind the loading dialog; once it is gone (or fails) the flow
     * moves on through onNextAction.
     */
    public void showSplashAd(final Activity activity, final AdEventCallbacks callback) {
        // callback is used without a null check in this method, so it must be non-null.
        if (splashInterstitialAd == null) {
            callback.onNextAction();
            return;
        }
        // Cancels the timeout so it cannot fire while the ad is on screen.
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        // Replaces the load listener; from here on only display, hide, click and display-failure
        // events matter.
        splashInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Turned off while the interstitial is up; finish turns it back on.
                AppOpenMax.getInstance().appResumeEnabled = false;
                callback.onAdDisplayed();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // finish runs before onNextAction so the dialog is dismissed and the flags are
                // cleared before the next screen starts.
                finish();
                callback.onNextAction();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                GamLogEventManager.logUserClickAd(context, ad.getAdUnitId());
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                finish();
                callback.onAdDisplayFailed(error);
                callback.onNextAction();
            }
        });
        // When the app process is not resumed the ad is kept and only isLoadingSplash is cleared,
        // which lets retrySplashAd show it later.
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            isLoadingSplash = false;
            return;
        }
        // Showing the dialog can throw if the activity window is gone; the ad then shows without a
        // dialog and finish skips the dismiss.
        try {
            loadingDialog = new LoadingAdsDialog(activity);
            loadingDialog.show();
        } catch (Exception e) {
            loadingDialog = null;
        }
        // The show itself runs 800 ms later through ShowAdTask.
        new Handler().postDelayed(new ShowAdTask(this, activity), 800L);
    }

    /**
     * Called after the ad is hidden or fails to display; because it nulls splashInterstitialAd, a
     * later showSplashAd goes straight to onNextAction.
     */
    private void finish() {
        AppOpenMax.getInstance().appResumeEnabled = true;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        splashInterstitialAd = null;
        isLoadingSplash = false;
    }

    /**
     * Starts an asynchronous load and returns the ad at once, so callers must check isReady before
     * showing; context must be an Activity.
     */
    public MaxInterstitialAd loadInterstitial(Context context, String adUnitId) {
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adUnitId, (Activity) context);
        interstitialAd.setRevenueListener(new ContextRevenueListener(context));
        interstitialAd.loadAd();
        return interstitialAd;
    }

    /**
     * Uses the shared loadingDialog field, so a second show replaces the reference to the first
     * dialog.
     */
    public void showInterstitial(Context context, final MaxInterstitialAd interstitialAd, AdCallback callback, boolean reload) {
        interstitialAd.setListener(new AppLovinInterstitialListener(this, context, callback, reload, interstitialAd));
        try {
            loadingDialog = new LoadingAdsDialog(context);
            loadingDialog.show();
        } catch (Exception e) {
            loadingDialog = null;
        }
        // showAd runs after 800 ms whether or not the dialog appeared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.showAd();
            }
        }, 800L);
    }

    public void loadNativeAd(Activity activity, String adUnitId, AdEventCallbacks callback) {
        this.context = activity;
        // Each call builds a new loader; its results arrive through NativeAdListener, which gets
        // this manager and the callback.
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, activity);
        loader.setRevenueListener(new ActivityRevenueListener(activity));
        loader.setNativeAdListener(new NativeAdListener(this, callback));
        loader.loadAd();
    }
}
