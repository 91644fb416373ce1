/*
 * Handles the result that comes back to AlbumAudioActivity from a screen it launched. On RESULT_OK
 * it drops the cached recover-item native ad, loads a new one and resets ads for the screen named
 * in the returned extra.
 */
package app.recovery.ui.audio;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AlbumAudioActivity;

import app.ads3.BaseAdActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final AlbumAudioActivity activity;

    public ActivityResultHandler(AlbumAudioActivity albumAudioActivity) {
        this.activity = albumAudioActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Only RESULT_OK refreshes the ads; any other result code leaves them untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The extra names the screen that returned, for example "AlbumAudioActivity" as set by
            // the album back button; a missing extra becomes an empty name.
            String stringExtra = result.getData().getStringExtra("key_name_activity");
            if (stringExtra == null) {
                stringExtra = "";
            }
            BaseAdActivity.nativeRecoverItem = null;
            this.activity.loadNativeRecoverItemAd();
            this.activity.resetAdForScreen(stringExtra);
        }
    }
}
