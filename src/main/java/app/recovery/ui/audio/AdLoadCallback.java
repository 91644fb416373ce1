/*
 * Reacts to native ad events for AudioActivity through its AudioAdHost and shows the shared
 * list-item ad in the activity's ad container. The static BaseAdActivity.nativeListItem holds that
 * ad, and the activity's adLoaded flag stops it being shown twice.
 */
package app.recovery.ui.audio;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity.AudioAdHost;

import app.ads2.AdSettingsManager;
import app.ads.model.NativeHolder;
import app.ads3.BaseAdActivity;

public class AdLoadCallback implements BaseAdActivity.AdStateListener {
    public final AudioAdHost owner;

    public AdLoadCallback(AudioAdHost audioAdHost) {
        this.owner = audioAdHost;
    }

    @Override
    public void onAdFailed() {
        // When the load fails, the container is emptied if no ad is cached, but it stays visible
        // when a cached ad exists.
        if (BaseAdActivity.nativeListItem == null) {
            this.owner.activity.binding.adContainer.removeAllViews();
        } else {
            this.owner.activity.binding.adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded() {
        AudioActivity audioActivity = this.owner.activity;
        // Once an ad has been shown, later load events do nothing.
        if (!audioActivity.adLoaded) {
            NativeHolder holder = BaseAdActivity.nativeListItem;
            FrameLayout frameLayout = audioActivity.binding.adContainer;
            if (holder != null) {
                frameLayout.setVisibility(View.VISIBLE);
                Log.d("AudioActivity", "nativeAdViewRecoveryItem: ");
                // The shimmer placeholder's root view is passed along with the container that
                // receives the ad.
                AdSettingsManager.getInstance().showNativeAd(this.owner.activity, BaseAdActivity.nativeListItem, this.owner.activity.binding.adContainer, this.owner.activity.binding.shimmerAds.rootView);
                this.owner.activity.adLoaded = true;
                return;
            }
            // A load event that finds no cached holder hides the container.
            frameLayout.setVisibility(View.GONE);
        }
    }
}
