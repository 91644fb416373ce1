/*
 * Handles a tap on a thumbnail in an album preview strip by opening VideoActivity for that strip's
 * album, with the album index under the "value" extra. When the recover interstitial flag is on,
 * the launch is moved into an ad completion callback, and an ad state listener is installed on the
 * shared ad manager. Unlike the album card path, it starts the activity with startActivity, not
 * through a result launcher.
 */
package app.video.adapter;

import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads2.AdStateListener;
import app.ads3.RemoteFlags;

public class ImageClickListener implements View.OnClickListener {

    public final ImagePreviewAdapter holder;

    public ImageClickListener(ImagePreviewAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final AdCallbacks callback = new AdCallbacks() {
            @Override
            public void onAdComplete() {
                Intent intent = new Intent(holder.context, VideoActivity.class);
                // albumIndex is the album's position, not the position of the tapped image, so
                // every thumbnail in a strip opens the same album.
                intent.putExtra("value", holder.albumIndex);
                holder.context.startActivity(intent);
            }
        };
        if (RemoteFlags.isInterRecoverEnabled()) {
            AdSettingsManager adSettingsManager = AdSettingsManager.getInstance();
            AdStateListener stateListener = new AdStateListener() {
                @Override
                public void onReady() {
                    AdSettingsManager.getInstance().showInterstitial(holder.context, "YOUR_INTERSTITIAL_AD_UNIT_ID_ALBUM", 5000, 0L, true, callback);
                }
            };
            // This replaces any listener installed by an earlier tap, so only the listener from
            // the latest tap is kept.
            adSettingsManager.stateListener = stateListener;
            // show right away when the ad manager is already ready
            if (adSettingsManager.initialized) {
                stateListener.onReady();
            }
        } else {
            Intent intent = new Intent(holder.context, VideoActivity.class);
            intent.putExtra("value", holder.albumIndex);
            holder.context.startActivity(intent);
        }
    }
}
