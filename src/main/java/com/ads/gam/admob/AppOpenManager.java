/*
 * Singleton that keeps one AdMob AppOpenAd and shows it on the process's ON_START. init must run
 * first: it stores the context and unit id, registers for the activity callbacks that track
 * currentActivity, observes ProcessLifecycleOwner and starts the first load. onStateChanged
 * applies the hold-back flags, showAdIfAvailable shows a ResumeLoadingDialog and posts
 * AppOpenShowRunnable 800 ms later, and LoadCallback stores each loaded ad.
 */
package com.ads.gam.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.dialog.ResumeLoadingDialog;
import app.ads.manager.AppOpenPaidListener;
import app.ads.manager.AppOpenShowRunnable;
import app.ads3.RemoteFlags;

/**
 * AdMob app-open ad shown when the app returns to the foreground. It follows the activities to
 * know where to show, and holds back while an interstitial is on screen, after an ad click,
 * while resumeAdDisabled is set, and while on_open_resume is off.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public static AppOpenManager instance;
    /**
     * Static and only read here: showAdIfAvailable skips while it is true.
     */
    public static boolean isShowingAd = false;
    public Context context;
    public String adUnitId;
    public AppOpenAd appOpenAd;
    /**
     * The last started or resumed activity, which is where the dialog goes.
     */
    public Activity currentActivity;
    /**
     * The show task posted behind the loading dialog; cleared once the ad is on screen.
     */
    public Runnable pendingAd;
    /**
     * Consumed by exactly one ON_START, which shows nothing and resets it; this class never sets
     * it to true.
     */
    public boolean adClicked;
    public boolean isInterstitialShowing;
    /**
     * Holds the app-open ad back on the next returns to the foreground.
     */
    public boolean resumeAdDisabled;

    public static AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void init(Application application, String adUnitId) {
        this.context = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd(false);
    }

    /**
     * Requests an ad unless one is held; force asks for a new one anyway.
     */
    public void fetchAd(boolean force) {
        // A held ad short-circuits the request unless force is set; the success of a forced load
        // overwrites appOpenAd in LoadCallback.
        if (!force && appOpenAd != null) {
            return;
        }
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new LoadCallback(this));
    }

    public void showAdIfAvailable() {
        // Stops a second show: one is on screen, one is posted and not yet run, or there is no
        // activity to show on.
        if (isShowingAd || pendingAd != null || currentActivity == null) {
            return;
        }
        if (appOpenAd == null) {
            // With no ad yet, this return shows nothing and only starts a load for a later return.
            fetchAd(false);
            return;
        }
        final ResumeLoadingDialog dialog = new ResumeLoadingDialog(currentActivity);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Runnable show = new AppOpenShowRunnable(this);
        // Recorded before posting, so calls made during the 800 ms wait return at the guard above.
        pendingAd = show;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                show.run();
                // Cleared only after show.run, and then the dialog is dismissed, so the next call
                // is allowed once this show has run.
                pendingAd = null;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 800L);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_START) {
            return;
        }
        // The return from a clicked ad shows nothing.
        if (adClicked) {
            adClicked = false;
            return;
        }
        // Unlike adClicked, these conditions leave their flags set, so they hold back every
        // ON_START until the flags are changed elsewhere.
        if (isInterstitialShowing || resumeAdDisabled || !RemoteFlags.isOpenResumeEnabled()) {
            return;
        }
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static class LoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        public final AppOpenManager appOpenManager;

        public LoadCallback(AppOpenManager appOpenManager) {
            this.appOpenManager = appOpenManager;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            appOpenManager.appOpenAd = ad;
            ad.setOnPaidEventListener(new AppOpenPaidListener(this, ad));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
