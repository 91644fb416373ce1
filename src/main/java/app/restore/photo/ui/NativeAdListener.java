/*
 * Places the native ad on the photos screen when the ad state reports loaded or failed. On load,
 * the shared native item is shown in the screen's ad container only the first time, guarded by the
 * activity's nativeAdShown flag, and the container is hidden when no item exists. On failure, the
 * container is emptied when no item exists and otherwise kept visible.
 */
package app.restore.photo.ui;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;

import app.ads.model.NativeHolder;
import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;

public class NativeAdListener implements BaseAdActivity.AdStateListener {

    public final PhotosActivity.NativeAdLoader adapterCallback;

    public NativeAdListener(PhotosActivity.NativeAdLoader adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    @Override
    public void onAdLoaded() {
        PhotosActivity activity = adapterCallback.activity;
        // The flag stops a second load callback from placing the ad again.
        if (!activity.nativeAdShown) {
            NativeHolder nativeListItem = BaseAdActivity.nativeListItem;
            FrameLayout adContainer = activity.binding.adContainer;
            if (nativeListItem != null) {
                Log.i("PhotosActivity", "nativeAdViewRecoveryItem: ");

                adContainer.setVisibility(View.VISIBLE);
                AdSettingsManager.getInstance().showNativeAd(adapterCallback.activity, BaseAdActivity.nativeListItem, adapterCallback.activity.binding.adContainer, adapterCallback.activity.binding.shimmerAds.rootView);
                adapterCallback.activity.nativeAdShown = true;
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdFailed() {
        if (BaseAdActivity.nativeListItem == null) {
            adapterCallback.activity.binding.adContainer.removeAllViews();
        } else {
            adapterCallback.activity.binding.adContainer.setVisibility(View.VISIBLE);
        }
    }

}
