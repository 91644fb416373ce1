/*
 * Reacts to native ad load events for VideoActivity's ad slot, using the shared native ad held in
 * BaseAdActivity.nativeListItem. On a load it shows that ad in the activity's container once and
 * sets nativeAdShown, so later loads do nothing; with no ad held it hides the container. On a
 * failure it clears the container when no ad is held and otherwise keeps it visible.
 */
package app.video.ui;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

import app.ads.model.NativeHolder;
import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;

public class VideoUiCallback implements BaseAdActivity.AdStateListener {

    public final VideoActivity.VideoAdHolder viewHolder;

    public VideoUiCallback(VideoActivity.VideoAdHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAdFailed() {
        if (BaseAdActivity.nativeListItem == null) {
            viewHolder.activity.binding.adContainer.removeAllViews();
        } else {
            viewHolder.activity.binding.adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded() {
        VideoActivity videoActivity = viewHolder.activity;

        if (!videoActivity.nativeAdShown) {
            NativeHolder nativeHolder = BaseAdActivity.nativeListItem;
            FrameLayout adContainer = videoActivity.binding.adContainer;
            if (nativeHolder != null) {
                Log.e("VideoActivity", "nativeAdViewRecoveryItem: ");
                adContainer.setVisibility(View.VISIBLE);
                AdSettingsManager.getInstance().showNativeAd(videoActivity, BaseAdActivity.nativeListItem, videoActivity.binding.adContainer, videoActivity.binding.shimmerAds.rootView);
                // The flag lives on the activity, so it holds across repeated load callbacks.
                videoActivity.nativeAdShown = true;
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }
}
