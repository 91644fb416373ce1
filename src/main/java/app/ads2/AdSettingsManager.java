/*
 * Routes every ad request from the screens to AdMob or AppLovin MAX according to the config passed
 * to init. init must run first, because isMax reads that config and returns false while it is
 * null. init also starts Adjust tracking when enabled and marks the manager ready: at once for
 * AdMob, and from AppOpenLoader for MAX. Interstitials are either held in an InterstitialHolder
 * loaded early or loaded on demand with a timeout and delay. Natives come back in a NativeHolder
 * that showNativeAd places into a container.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.ads.gam.admob.AppOpenManager;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.listener.AdEventCallbacks;
import ads.listener.SdkInitCallback;
import ads.listener.ShowSplashOnFail;
import ads.listener.SplashInterstitialManager;
import analytics.AdjustFlags;
import app.ads.core.callback.AdCallback;
import app.ads.core.stats.AdStats;
import app.ads.manager.AdInitializationListener;
import app.ads.manager.SplashAdManager;
import app.ads.manager.SplashRetryTask;
import app.ads.model.AdLoadError;
import app.ads.model.AdStatus;
import app.ads.model.InterstitialHolder;
import app.ads.model.NativeHolder;
import app.config.SdkConfig;

/**
 * The screens' single entry to ads. adConfig.environment picks the network: 0 (the default)
 * AdMob through SplashAdManager, 1 AppLovin MAX through SplashInterstitialManager. Every show
 * ends in the callbacks' onAdComplete, with or without an ad, so the guarded screen opens.
 */
public class AdSettingsManager {
    /**
     * Created lazily; every screen shares this instance and its config.
     */
    public static AdSettingsManager instance;
    public SdkConfig adConfig;
    public boolean initialized;
    /**
     * Told through onReady when AdMob setup ends; if it is still null when init runs, that event
     * is not delivered.
     */
    public AdStateListener stateListener;

    public static AdSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdSettingsManager();
        }
        return instance;
    }

    /**
     * Before init, or with any environment other than 1, the AdMob path is used.
     */
    public boolean isMax() {
        return adConfig != null && adConfig.environment == 1;
    }

    public void init(SdkConfig config) {
        this.adConfig = config;
        // Set first so every later load sees the develop flag.
        AdStats.debug = config.isDevelop();
        Application application = config.application;
        // Adjust starts only when an entry exists and is enabled; its value is passed as the
        // Adjust app token, with the sandbox environment for develop builds.
        if (config.entry != null && config.entry.enabled) {
            AdjustFlags.adjustEnabled = true;
            AdjustConfig adjustConfig = new AdjustConfig(application, config.entry.value,
                    config.isDevelop() ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
            // Each of the five Adjust listeners gets this manager.
            adjustConfig.setOnAttributionChangedListener(new AdjustAttributionLogger(this));
            adjustConfig.setOnEventTrackingSucceededListener(new AdjustEventSuccessLogger(this));
            adjustConfig.setOnEventTrackingFailedListener(new AdjustEventFailureLogger(this));
            adjustConfig.setOnSessionTrackingSucceededListener(new AdjustSessionSuccessLogger(this));
            adjustConfig.setOnSessionTrackingFailedListener(new AdjustSessionFailureLogger(this));
            Adjust.onCreate(adjustConfig);
        }
        if (isMax()) {
            // AppOpenLoader marks the manager initialized once the SDK is ready.
            AppLovinSdk.getInstance(application).initializeSdk(new SdkInitCallback(new AppOpenLoader(this, config)));
            return;
        }
        // MobileAds.initialize runs asynchronously, so initialized is set before the AdMob SDK has
        // finished starting.
        MobileAds.initialize(application, AdInitializationListener.INSTANCE);
        // The AdMob app-open ad is set up only when the config enables it.
        if (config.appOpenEnabled) {
            AppOpenManager.getInstance().init(application, config.appOpenAdUnitId);
        }
        initialized = true;
        if (stateListener != null) {
            stateListener.onReady();
        }
    }

    /**
     * Returns the holder at once in AD_LOADING, and the ad fills it in later; for MAX the holder
     * keeps the ad object, and no callback updates its status here.
     */
    public InterstitialHolder loadInterstitial(Context context, String adUnitId) {
        final InterstitialHolder holder = new InterstitialHolder();
        holder.status = AdStatus.AD_LOADING;
        if (isMax()) {
            holder.maxInterstitialAd = SplashInterstitialManager.getInstance().loadInterstitial(context, adUnitId);
            return holder;
        }
        SplashAdManager.getInstance().loadInterstitial(context, adUnitId, holderCallback(holder), null);
        return holder;
    }

    /**
     * Moves the holder on when the AdMob load ends: onLoaded for a non-null ad, AD_LOAD_FAIL on
     * error. The same callback is reused when a spent ad is reloaded, so the same holder refills.
     */
    private AdCallback holderCallback(final InterstitialHolder holder) {
        return new AdCallback() {
            @Override
            public void onInterstitialLoad(InterstitialAd interstitialAd) {
                if (interstitialAd != null) {
                    holder.onLoaded(interstitialAd);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                holder.status = AdStatus.AD_LOAD_FAIL;
            }
        };
    }

    /**
     * Shows a held interstitial; a spent AdMob ad is reloaded into the holder when reload is set.
     */
    public void showInterstitial(final Context context, final InterstitialHolder holder, final AdCallbacks callbacks, final boolean reload) {
        // With nothing ready the screen is opened at once.
        if (holder == null || !holder.isAdReady()) {
            callbacks.onAdComplete();
            return;
        }
        // The MAX path is taken only when its ad reports ready; otherwise the AdMob ad in the
        // holder is used.
        if (holder.maxInterstitialAd != null && holder.maxInterstitialAd.isReady()) {
            // Only onAdClosed is forwarded, and reload is handed to the MAX listener.
            SplashInterstitialManager.getInstance().showInterstitial(context, holder.maxInterstitialAd, new AdCallback() {
                @Override
                public void onAdClosed() {
                    callbacks.onAdComplete();
                }
            }, reload);
            return;
        }
        // The ad is taken out and the holder reset to AD_INIT before showing, so the same AdMob ad
        // object is never handed to a second show.
        final InterstitialAd interstitialAd = holder.interstitialAd;
        holder.interstitialAd = null;
        holder.status = AdStatus.AD_INIT;
        // AdmobListener gets the callbacks; this override adds the reload, which uses the spent
        // ad's unit id and refills the same holder.
        SplashAdManager.getInstance().showInterstitial(context, interstitialAd, new AdmobListener(this, callbacks) {
            @Override
            public void onAdClosed() {
                if (reload) {
                    SplashAdManager.getInstance().loadInterstitial(context, interstitialAd.getAdUnitId(), holderCallback(holder), null);
                }
            }
        });
    }

    /**
     * Same as the next overload with showAd set to true.
     */
    public void showInterstitial(Context context, String adUnitId, long timeOut, long timeDelay, AdCallbacks callbacks) {
        showInterstitial(context, adUnitId, timeOut, timeDelay, true, callbacks);
    }

    /**
     * Loads an interstitial and shows it when it arrives within timeOut (not before timeDelay).
     */
    public void showInterstitial(Context context, String adUnitId, long timeOut, long timeDelay, boolean showAd, AdCallbacks callbacks) {
        // Both networks take the same timeout and delay; the MAX branch needs context to be an
        // Activity.
        if (isMax()) {
            SplashInterstitialManager.getInstance().loadSplashInterstitialAds(context, adUnitId, timeOut, timeDelay, showAd, new AppLovinListener(this, callbacks));
        } else {
            SplashAdManager.getInstance().loadSplashInterstitial(context, adUnitId, timeOut, timeDelay, showAd, new AdmobListener(this, callbacks), null);
        }
    }

    /**
     * Shows a splash ad that was kept because the app was in the background when it was due:
     * SplashRetryTask (AdMob) or ShowSplashOnFail (AppLovin) runs shortly, only while one is held.
     */
    public void retrySplashAd(AppCompatActivity activity, AdCallbacks callbacks) {
        if (isMax()) {
            SplashInterstitialManager max = SplashInterstitialManager.getInstance();
            // The MAX ad object exists from the start of its load; it is held once the load ended.
            if (max.splashInterstitialAd != null && !max.isLoadingSplash) {
                new Handler().postDelayed(new ShowSplashOnFail(max, activity, new AppLovinListener(this, callbacks)), 1000L);
            }
        } else if (SplashAdManager.getInstance().splashAd != null) {
            new Handler().postDelayed(new SplashRetryTask(SplashAdManager.getInstance(), activity, new AdmobListener(this, callbacks), null), 1000L);
        }
    }

    /**
     * The loaded ad comes back as a NativeHolder whose index is the layout to show it in.
     */
    public void loadNativeAd(Activity activity, String adUnitId, final int layoutId, final AdCallbacks callbacks) {
        // The MAX result carries a ready view, while the AdMob result carries the NativeAd that
        // showNativeAd later inflates into layoutId.
        if (isMax()) {
            SplashInterstitialManager.getInstance().loadNativeAd(activity, adUnitId, new AdEventCallbacks() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView) {
                    callbacks.onNativeLoaded(new NativeHolder(layoutId, nativeAdView));
                }

                @Override
                public void onAdLoadFailed(MaxError error) {
                    callbacks.onLoadFailed(new AdLoadError(error));
                }
            });
            return;
        }
        SplashAdManager.getInstance().loadNative(activity, adUnitId, new AdCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                callbacks.onNativeLoaded(new NativeHolder(layoutId, nativeAd));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callbacks.onLoadFailed(new AdLoadError(loadAdError));
            }
        }, null);
    }

    /**
     * Puts the held ad into container in place of the shimmer placeholder.
     */
    public void showNativeAd(Activity activity, NativeHolder holder, FrameLayout container, ShimmerFrameLayout shimmer) {
        // A null holder leaves the shimmer running and the container untouched.
        if (holder == null) {
            return;
        }
        // The shimmer is stopped and hidden before the container is cleared, so only the ad stays
        // visible.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.removeAllViews();
        View adView = holder.nativeView;
        // An AdMob native is inflated fresh from holder.index each time, while a MAX native reuses
        // the view it was loaded with.
        if (holder.nativeAd != null) {
            // The root of that layout must be a NativeAdView or this cast throws.
            NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(holder.index, container, false);
            SplashAdManager.getInstance().populateNativeAdView(holder.nativeAd, nativeAdView);
            adView = nativeAdView;
        }
        // A view can have only one parent, so a MAX view shown before is detached from its old
        // container first; addView would otherwise throw IllegalStateException.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }
}
