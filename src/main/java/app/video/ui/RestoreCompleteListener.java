/*
 * Called when video restoring finishes and moves VideoActivity on to its next step. When the
 * finish interstitial flag is on, goToNext runs only from the ad completion callback; otherwise it
 * runs at once.
 */
package app.video.ui;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads3.RemoteFlags;
import app.restore.RestoreVideosTask;

public class RestoreCompleteListener implements RestoreVideosTask.RestoreVideosListener {
    public final VideoActivity activity;

    public RestoreCompleteListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        if (RemoteFlags.isInterFinishEnabled()) {
            AdSettingsManager.getInstance().showInterstitial(activity,"YOUR_INTERSTITIAL_AD_UNIT_ID_RESTORE", 5000, 0L, new AdCallbacks() {
                @Override
                public void onAdComplete() {
                    activity.goToNext();
                }
            });
        } else {
            activity.goToNext();
        }
    }
}
