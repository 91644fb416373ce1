/*
 * Inflates the splash layout into LottieAnimBinding and puts SplashActivityListener in
 * RemoteFlags. It then starts a Firebase Remote Config fetch over RemoteFlags.defaults and decides
 * on the splash interstitial once the fetch finishes, whether it succeeded or not. The shown ad's
 * outcome goes to SplashAdCallback. Skipping the ad calls openLanguageScreen directly. onResume
 * asks AdSettingsManager to retry a pending splash ad, so the same callback also serves an ad held
 * while the app was away.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.ads3.RemoteConfigFetchListener;
import app.ads3.RemoteFlags;
import app.ui.binding.LottieAnimBinding;
import app.ui.binding.NativeAdBinding;
import app.ui.listener.SplashActivityListener;
import app.ui.listener.SplashAdCallback;

/**
 * Launcher: fetches the remote config, then shows the splash interstitial when on_inter_splash is
 * on and opens the language screen once the ad flow completes (an ad that does not load completes
 * it too).
 */
public class SplashActivity extends BaseAdActivity {
    public LottieAnimBinding binding;
    /**
     * Set by RemoteConfigFetchListener when the fetch completes.
     */
    public boolean remoteConfigLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false);
        binding = new LottieAnimBinding((ConstraintLayout) view, view.findViewById(R.id.fr_ads),
                view.findViewById(R.id.iv_logo), view.findViewById(R.id.iv_background),
                view.findViewById(R.id.rl_splash), view.findViewById(R.id.rl_logo), view.findViewById(R.id.rl_loading),
                view.findViewById(R.id.lottie_loading), NativeAdBinding.bind(view.findViewById(R.id.shimmer_ads)),
                view.findViewById(R.id.tv_app_name), view.findViewById(R.id.rl_footer_splash),
                view.findViewById(R.id.tv_loading), view.findViewById(R.id.tv_slogan), view.findViewById(R.id.tv_contain_ads));
        setContentView(binding.rootView);

        RemoteFlags.fetchListener = new SplashActivityListener(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The instance is stored in RemoteFlags before the fetch, so showSplashAd and other flag
        // readers all read this configured instance.
        RemoteFlags.remoteConfig = remoteConfig;
        remoteConfig.setDefaultsAsync(RemoteFlags.defaults);
        // Listeners run in the order added, so the splash ad is decided after the config is marked
        // loaded.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(RemoteConfigFetchListener.INSTANCE)
                .addOnCompleteListener(task -> showSplashAd());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A splash ad kept while the app was in the background is shown on the return.
        AdSettingsManager.getInstance().retrySplashAd(this, new SplashAdCallback(this));
    }

    public void showSplashAd() {
        boolean interSplashOn;
        try {
            // The flag is read only once the fetch has marked the config loaded. An unloaded
            // config, or any exception while reading it, counts as off, so the flow falls through
            // to the language screen instead of failing.
            interSplashOn = remoteConfigLoaded && RemoteFlags.remoteConfig.getBoolean("on_inter_splash");
        } catch (Exception e) {
            interSplashOn = false;
        }
        if (interSplashOn) {
            // The unit id, the two long limits and the true flag go unchanged to
            // AdSettingsManager, which reports the outcome to a fresh SplashAdCallback bound to
            // this activity.
            AdSettingsManager.getInstance().showInterstitial(this, "YOUR_INTER_SPLASH_AD_UNIT_ID", 30000L, 5000L, true, new SplashAdCallback(this));
        } else {
            openLanguageScreen();
        }
    }

    public void openLanguageScreen() {
        startActivity(new Intent(this, LanguageActivity.class));
        // Finishing removes the splash from the back stack, so back from the language screen
        // leaves the app instead of replaying the ad flow.
        finish();
    }
}
