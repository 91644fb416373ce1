/*
 * Singleton around a MaxAppOpenAd that is assigned from outside this class; until one is set,
 * showAdIfAvailable does nothing. Each process ON_START either consumes adClick or, when allowed,
 * shows a ResumeLoadingDialog on currentActivity and posts AppOpenShowTask 800 ms later;
 * onAdFlowEnded removes that dialog when the flow ends. The activity callbacks keep
 * currentActivity on the foreground screen.
 */
package com.ads.gam.applovin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;

import ads.dialog.ResumeLoadingDialog;
import ads.listener.AppOpenShowTask;
import app.ads3.RemoteFlags;

/**
 * AppLovin MAX app-open ad shown when the app returns to the foreground. AppOpenLoader hooks it
 * into the Application and ProcessLifecycleOwner once the SDK is ready. It holds back while a MAX
 * interstitial has switched appResumeEnabled off, on the return from a clicked ad, and while
 * on_open_resume is off.
 */
public class AppOpenMax implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public static AppOpenMax instance;
    public Application application;
    public MaxAppOpenAd appOpenAd;
    public Activity currentActivity;
    public ResumeLoadingDialog dialog;
    /**
     * Only read here: showAdIfAvailable skips while it is true.
     */
    public boolean showingAd;
    /**
     * Starts true; while it is false, no ON_START shows an ad.
     */
    public boolean appResumeEnabled = true;
    public boolean adClick;

    public static AppOpenMax getInstance() {
        if (instance == null) {
            instance = new AppOpenMax();
        }
        return instance;
    }

    public void showAdIfAvailable() {
        if (appOpenAd == null || showingAd || currentActivity == null) {
            return;
        }
        if (!appOpenAd.isReady()) {
            // When the ad is not ready, this starts a load and shows nothing; a later ON_START can
            // show it.
            appOpenAd.loadAd();
            return;
        }
        // Kept in a field so onAdFlowEnded can find and dismiss it when the flow ends.
        dialog = new ResumeLoadingDialog(currentActivity);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog stays up for 800 ms before AppOpenShowTask, which is given this manager,
        // runs.
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenShowTask(this), 800L);
    }

    /**
     * Ends one show (or failed load): the loading dialog goes away.
     */
    public void onAdFlowEnded() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared whether or not it was showing, so a repeated call does nothing.
        dialog = null;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_START) {
            return;
        }
        // Only resets the flag, so the next ON_START is judged normally.
        if (adClick) {
            adClick = false;
            return;
        }
        if (appResumeEnabled && RemoteFlags.isOpenResumeEnabled()) {
            showAdIfAvailable();
        }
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
        // Only the tracked activity is cleared; other activities leave currentActivity alone.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
