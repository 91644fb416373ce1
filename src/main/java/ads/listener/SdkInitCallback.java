/*
 * Reports that the AppLovin SDK has finished initializing by calling
 * AdEventCallbacks.onAdDisplayed, which AppOpenLoader treats as its ready signal. The
 * configuration argument is not read.
 */
package ads.listener;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener {
    public final AdEventCallbacks callback;

    public SdkInitCallback(AdEventCallbacks adEventCallbacks) {
        this.callback = adEventCallbacks;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.d("AppLovin", "init: applovin success");
        this.callback.onAdDisplayed();
    }
}
