/*
 * Back-button handler for AudioActivity that sends the click through onBackPressed, so the
 * activity's normal back handling runs.
 */
package app.recovery.ui.audio;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;

public class AudioBackClickListener implements View.OnClickListener {
    public final AudioActivity activity;

    public AudioBackClickListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
