/*
 * Runs when a photo restore task finishes and shows the restore result on the photos screen. When
 * the remote finish-interstitial flag is on, the result is shown only from the ad's completion
 * callback, after the interstitial ends. Otherwise the result is shown at once.
 */
package app.restore.photo.ui;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads3.RemoteFlags;
import app.restore.task.RestoreFilesTask;

public class RestoreAdListener implements RestoreFilesTask.RestoreCallback {

    public final PhotosActivity activity;

    public RestoreAdListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        if (RemoteFlags.isInterFinishEnabled()) {
            AdSettingsManager.getInstance().showInterstitial(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", 5000, 0, new AdCallbacks() {
                @Override
                public void onAdComplete() {
                    activity.showRestoreResult();
                }
            });
        } else {
            activity.showRestoreResult();
        }
    }

}
