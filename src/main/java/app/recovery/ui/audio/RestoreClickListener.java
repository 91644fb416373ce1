/*
 * Starts restoring the audio files that are checked in AudioActivity's adapter, and shows a toast
 * instead when none are checked. readyToRefresh gates the start: a task starts only while it is
 * true, and it is set false afterwards, so further taps start nothing until it is true again.
 */
package app.recovery.ui.audio;

import android.view.View;
import android.widget.Toast;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;

import app.restore.audio.RestoreAudioTask;

public class RestoreClickListener implements View.OnClickListener {
    public final AudioActivity activity;

    public RestoreClickListener(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is checked, so there is nothing to restore. Warn instead of starting a task.
        if (this.activity.fileAdapter.getCheckedItems().size() == 0) {
            Toast.makeText(this.activity, "Cannot restore, all items are unchecked!", Toast.LENGTH_LONG).show();
        } else if (this.activity.readyToRefresh) {
            this.activity.resultList = this.activity.fileAdapter.getCheckedItems();
            // getCheckedItems builds a new list on each call, so resultList and the task hold
            // separate lists with the same items. AdCompleteListener opens the result screen when
            // the task completes.
            this.activity.loadTask = new RestoreAudioTask(this.activity, this.activity.fileAdapter.getCheckedItems(), new AdCompleteListener(this.activity));
            this.activity.loadTask.execute();
            this.activity.readyToRefresh = false;
        }
    }
}
