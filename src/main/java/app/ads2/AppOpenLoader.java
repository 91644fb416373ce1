/*
 * Runs when onAdDisplayed fires, which SdkInitCallback sends once the AppLovin SDK has
 * initialized. It marks the AdSettingsManager as initialized and notifies the state listener if
 * one is set. When SdkConfig enables app open ads, it also connects the AppOpenMax singleton to
 * the app's activity and process lifecycles and starts loading a MAX app open ad.
 */
package app.ads2;

import android.app.Application;

import com.ads.gam.applovin.AppOpenMax;
import com.applovin.mediation.ads.MaxAppOpenAd;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.config.SdkConfig;
import ads.listener.AdEventCallbacks;
import ads.listener.AppOpenMaxListener;

public class AppOpenLoader extends AdEventCallbacks {

    public final AdSettingsManager owner;
    public final SdkConfig adManager;
    public AppOpenLoader(AdSettingsManager owner, SdkConfig adManager) {
        this.owner = owner;
        this.adManager = adManager;
    }
    @Override
    public void onAdDisplayed() {
        owner.initialized = true;
        if (owner.stateListener != null) {
            owner.stateListener.onReady();
        }
        if (adManager.appOpenEnabled) {
            // Hook the app open ad into the app lifecycle and start loading it.
            AppOpenMax appOpenMax = AppOpenMax.getInstance();
            Application application = adManager.application;
            String adUnitId = adManager.appOpenAdUnitId;
            appOpenMax.showingAd = false;
            appOpenMax.application = application;
            application.registerActivityLifecycleCallbacks(appOpenMax);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenMax);
            appOpenMax.appOpenAd = new MaxAppOpenAd(adUnitId, application);
            // The listener is attached before loadAd is called, so that AppOpenMaxListener
            // receives the result of this load.
            appOpenMax.appOpenAd.setListener(new AppOpenMaxListener(appOpenMax));
            appOpenMax.appOpenAd.loadAd();
        }
    }
}
