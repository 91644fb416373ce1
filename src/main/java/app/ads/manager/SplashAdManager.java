/*
 * Drives splash interstitials, ordinary interstitials and native ads through one shared singleton.
 * loadSplashInterstitial resets state, posts a delay task and an optional timeout task, then calls
 * loadInterstitial. A loaded ad lands in splashAd, and showSplash later shows it behind a
 * LoadingAdsDialog from a runnable posted 800 ms after the dialog. The flags isTimeout, isLoaded,
 * isShowingSplash and skipReload, together with the stored handler and timeout runnable, are
 * shared with the helper runnables and content callbacks that read and change them.
 * showInterstitial follows the same dialog-then-delay path for an ad the caller already holds.
 */
package app.ads.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.GamLogEventManager;
import app.ads.core.callback.AdCallback;
import app.ads.core.stats.AdStats;
import ads.dialog.LoadingAdsDialog;
import com.ads.gam.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import java.util.Arrays;

public class SplashAdManager {
    /**
     * Created on the first getInstance call. The helper runnables and callbacks all work on this
     * one object.
     */
    public static SplashAdManager instance;
    public int retryCount = 0;
    /**
     * Set by loadSplashInterstitial, showInterstitial and loadNative. Read for click logging and
     * the native size check.
     */
    public Context myContext;
    /**
     * Loading dialog shown before an ad. It is replaced on each show and dismissed by the content
     * callbacks.
     */
    public LoadingAdsDialog splashDialog;
    /**
     * Reset at each splash load. Once true, late load results reaching loadSplashInterstitial's
     * callback are ignored.
     */
    public boolean isTimeout;
    /**
     * When true, every click handler in this package also sets AppOpenManager.adClicked.
     */
    public boolean fromAppOpen = false;
    /**
     * True from the start of a splash load until the ad shows, is dismissed, fails, or meets a
     * background state. SplashRetryTask only shows an ad while it is false.
     */
    public boolean isShowingSplash = false;
    /**
     * Reset at each splash load. If it is already true when the ad arrives, the ad is shown or
     * reported at once instead of waiting.
     */
    public boolean isLoaded = false;
    /**
     * When true, dismissal and failure skip onNextAction but still report onAdClosed or
     * onAdFailedToShow.
     */
    public boolean skipReload = false;
    public InterstitialAd splashAd;

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
            instance.isShowingSplash = false;
        }

        return instance;
    }

    public void loadInterstitial(final Context context, final String adId, final AdCallback callback, String idRequest) {
        // The type code 3 labels the warning as interstitial. Outside debug, showTestAdWarning
        // throws, so the load never starts.
        if (Arrays.asList(context.getResources().getStringArray(R.array.list_id_test)).contains(adId)) {
            this.showTestAdWarning(context, 3, adId);
        }

        // Reads an integer stored under this ad id. At 100 or more no request is made, and the
        // caller gets a null ad instead of a load or failure callback.
        SharedPreferences sh = context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE);
        int fail_req = sh.getInt(adId, 0);
        if (fail_req >= 100) {
            callback.onInterstitialLoad(null);
        } else {
            InterstitialAd.load(context, adId, (new AdRequest.Builder()).build(), new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd ad) {
                    if (callback != null) {
                        callback.onInterstitialLoad(ad);
                    }

                    // The paid listener is attached after the callback has received the ad, and it
                    // reports under idRequest.
                    ad.setOnPaidEventListener(new InterstitialPaidListener(context, ad, idRequest));
                    Log.i("AdsModule", "InterstitialAds onAdLoaded");
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("AdsModule", loadAdError.getMessage());
                    if (callback != null) {
                        callback.onAdFailedToLoad(loadAdError);
                    }

                }
            });
        }
    }

    public Handler handler;
    public Runnable timeoutRunnable;

    public void showSplash(final AppCompatActivity activity, final AdCallback callback, final String idRequest) {
        this.isShowingSplash = true;
        Log.d("AdsModule", "onShowSplash: ");
        // With no loaded ad the flow simply moves on, and isShowingSplash stays true.
        if (this.splashAd == null) {
            callback.onNextAction();
        } else {
            this.splashAd.setOnPaidEventListener(new SplashPaidListener(this, idRequest));
            // Cancels the pending timeout so it cannot move the flow on after the ad is ready.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
            }

            if (callback != null) {
                callback.onAdSplashReady();
            }

            this.splashAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdClicked() {
                    super.onAdClicked();
                    if (SplashAdManager.this.fromAppOpen) {
                        AppOpenManager.getInstance().adClicked = true;
                    }
                    GamLogEventManager.logUserClickAd(SplashAdManager.this.myContext, SplashAdManager.this.splashAd.getAdUnitId());
                }

                public void onAdDismissedFullScreenContent() {
                    Log.d("AdsModule", " Splash:onAdDismissedFullScreenContent ");
                    AppOpenManager.getInstance().isInterstitialShowing = false;
                    // Clearing splashAd on dismissal and on failure stops SplashRetryTask from
                    // showing the same ad again.
                    SplashAdManager.this.splashAd = null;
                    if (callback != null) {
                        // onNextAction runs before onAdClosed, and the dialog is only dismissed
                        // when a callback exists.
                        if (!SplashAdManager.this.skipReload) {
                            callback.onNextAction();
                        }

                        callback.onAdClosed();
                        if (SplashAdManager.this.splashDialog != null) {
                            SplashAdManager.this.splashDialog.dismiss();
                        }
                    }

                    isShowingSplash = false;
                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("AdsModule", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    SplashAdManager.this.splashAd = null;
                    isShowingSplash = false;
                    if (callback != null) {
                        callback.onAdFailedToShow(adError);
                        if (!SplashAdManager.this.skipReload) {
                            callback.onNextAction();
                        }

                        if (SplashAdManager.this.splashDialog != null) {
                            SplashAdManager.this.splashDialog.dismiss();
                        }
                    }

                }

                public void onAdShowedFullScreenContent() {
                    Log.d("AdsModule", " Splash:onAdShowedFullScreenContent ");
                    AppOpenManager.getInstance().isInterstitialShowing = true;
                    isShowingSplash = false;
                }

                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            // Only show while the app process is in the foreground.
            if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // The ad stays in splashAd with isShowingSplash false, which is the state
                // SplashRetryTask needs to show it later.
                this.isShowingSplash = false;
                Log.e("AdsModule", "onShowSplash: fail on background");
            } else {
                try {
                    // Any earlier dialog is dismissed before it is replaced.
                    if (this.splashDialog != null && this.splashDialog.isShowing()) {
                        this.splashDialog.dismiss();
                    }

                    this.splashDialog = new LoadingAdsDialog(activity);

                    try {
                        this.splashDialog.show();
                        AppOpenManager.getInstance().isInterstitialShowing = true;
                    } catch (Exception exception) {
                        // If the dialog cannot be shown, the flow moves on and no show is
                        // scheduled. The ad stays in splashAd.
                        callback.onNextAction();
                        return;
                    }
                } catch (Exception exception) {
                    // If building the dialog fails, the show is still scheduled, just without a
                    // dialog.
                    this.splashDialog = null;
                    exception.printStackTrace();
                }


                (new Handler()).postDelayed(new SplashShowRunnable(this, activity, callback), 800L);
            }
        }
    }

    /**
     * Loads the splash interstitial. After timeDelay a loaded ad is shown (showAd) or reported
     * not shown; after timeOut the flow moves on without it; a failed load moves on at once.
     */
    public void loadSplashInterstitial(final Context context, String adId, long timeOut, long timeDelay, final boolean showAd, final AdCallback callback, final String placement) {
        // Clears the previous run's ad and flags so stale results cannot trigger a show.
        this.myContext = context;
        this.isLoaded = false;
        this.isTimeout = false;
        this.splashAd = null;
        new Handler().postDelayed(new SplashLoadDelayRunnable(this, showAd, context, callback, placement), timeDelay);
        // A timeout is only scheduled when timeOut is above 0. Its handler and runnable are kept
        // so a ready ad or a failed load can cancel it.
        if (timeOut > 0) {
            this.handler = new Handler();
            this.timeoutRunnable = new SplashTimeoutRunnable(this, showAd, context, callback, placement);
            this.handler.postDelayed(this.timeoutRunnable, timeOut);
        }
        this.isShowingSplash = true;
        loadInterstitial(context, adId, new AdCallback() {
            @Override
            public void onInterstitialLoad(InterstitialAd ad) {
                // A null ad comes from the stored-counter skip in loadInterstitial. Both it and
                // anything arriving after the timeout are dropped.
                if (isTimeout || ad == null) {
                    return;
                }
                splashAd = ad;
                // If the delay has already passed, the ad is acted on now. For example, with
                // timeDelay 3000 an ad arriving at 1200 ms just waits in splashAd.
                if (isLoaded) {
                    if (showAd) {
                        // The context is cast to AppCompatActivity, so when showAd is true the
                        // caller must pass an activity.
                        showSplash((AppCompatActivity) context, callback, placement);
                    } else if (callback != null) {
                        callback.onAdNotShown();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (isTimeout) {
                    return;
                }
                // Cancelling the timeout keeps the flow from being moved on a second time.
                if (handler != null && timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }
                if (callback != null) {
                    callback.onAdFailedToLoad(loadAdError);
                    callback.onNextAction();
                }
            }
        }, placement);
    }

    /**
     * Shows a loaded interstitial behind the loading dialog; with no ad the flow moves on.
     */
    public void showInterstitial(Context context, InterstitialAd ad, AdCallback callback) {
        this.myContext = context;
        // A missing ad or a process below RESUMED skips the ad and moves the flow on.
        if (ad == null || !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (callback != null) {
                callback.onNextAction();
            }
            return;
        }
        // The content callback is set before the show so dismissal and failure reach the caller.
        ad.setFullScreenContentCallback(new SplashFullScreenCallback(this, callback, context, ad));
        try {
            if (this.splashDialog != null && this.splashDialog.isShowing()) {
                this.splashDialog.dismiss();
            }
            this.splashDialog = new LoadingAdsDialog(context);
            this.splashDialog.show();
        } catch (Exception exception) {
            this.splashDialog = null;
        }
        new Handler().postDelayed(new InterstitialShowRunnable(this, context, callback, ad), 800L);
    }

    public void loadNative(Context context, String adId, AdCallback callback, String placement) {
        this.myContext = context;
        // Loaded ads go to NativeAdLoadCallback, while failures and clicks go to NativeAdListener.
        // Both share the same callback, context and ad id.
        AdLoader adLoader = new AdLoader.Builder(context, adId)
                .forNativeAd(new NativeAdLoadCallback(this, callback, context, adId, placement))
                .withAdListener(new NativeAdListener(this, callback, context, adId))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The media view is found by R.id.ad_media and registered before the ad is set on the
        // view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setNativeAd(nativeAd);
        // The size check runs one second later, once layout has had time to measure the media
        // view.
        adView.postDelayed(new NativeMediaSizeChecker(this, adView), 1000L);
    }

    public final void showTestAdWarning(Context context, int idAds, String id) {
        String adTypeName = "";
        // Codes 2 to 5 pick a label. Any other code leaves the prefix empty, so 3 with id X gives
        // "Interstitial Ads: X".
        switch (idAds) {
            case 2:
                adTypeName = "Banner Ads: ";
                break;
            case 3:
                adTypeName = "Interstitial Ads: ";
                break;
            case 4:
                adTypeName = "Rewarded Ads: ";
                break;
            case 5:
                adTypeName = "Native Ads: ";
                break;
        }


        String message = adTypeName + id;
        String channelId = "warning_ads";
        String channelName = "Warning Ads";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle("Found test ad id");
        builder.setContentText(message);
        builder.setSmallIcon(R.drawable.ic_warning);
        Notification warningNotification = builder.build();
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        warningNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Notification channels only exist from API 26, so the channel is created only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            managerCompat.createNotificationChannel(channel);
        }

        // idAds is also the notification id, so a repeat warning for the same ad type replaces the
        // earlier one.
        managerCompat.notify(idAds, warningNotification);
        Log.e("AdsModule", "Found test ad id on debug : " + AdStats.debug);
        // The notification is posted first. Outside debug the exception then stops the calling
        // load.
        if (!AdStats.debug) {
            Log.e("AdsModule", "Found test ad id on environment production. use test id only for develop environment ");
            throw new RuntimeException("Found test ad id on environment production. Id found: " + id);
        }
    }
}
