/*
 * Runs when an audio restore task completes and opens the restore result screen. When the remote
 * consent-dialog flag is on, an interstitial is shown first and its callback opens the screen.
 */
package app.recovery.ui.audio;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads3.RemoteFlags;
import app.restore.audio.RestoreAudioTask;

public class AdCompleteListener implements RestoreAudioTask.OnRestoreCompleteListener {
    public final AudioActivity activity;

    public AdCompleteListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void onComplete() {
        if (RemoteFlags.isConsentDialogEnabled()) {
            // The numbers 5000L and 0L are passed as given. In this branch the result screen opens
            // only from onAdComplete.
            AdSettingsManager.getInstance().showInterstitial(this.activity, "ca-app-pub-0000000000000000/1111111111", 5000L, 0L, new AdCallbacks() {
                @Override
                public void onAdComplete() {
                    AdCompleteListener.this.activity.openRestoreResult();
                }
            });
        } else {
            activity.openRestoreResult();
        }
    }
}
