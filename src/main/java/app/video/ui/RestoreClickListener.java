/*
 * Starts restoring the checked videos when the restore button is tapped, only while canRestore is
 * true. With nothing checked it only shows a toast. Otherwise it stores the selection on the
 * activity, runs RestoreVideosTask with a RestoreCompleteListener and clears canRestore, so
 * further taps do nothing.
 */
package app.video.ui;

import android.view.View;
import android.widget.Toast;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

import app.restore.RestoreVideosTask;

public class RestoreClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public RestoreClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.videoAdapter.getSelectedItems().size() == 0) {
            Toast.makeText(activity,"Cannot restore, all items are unchecked!", Toast.LENGTH_LONG).show();
        } else if (activity.canRestore) {
            activity.selectedItems = activity.videoAdapter.getSelectedItems();
            activity.restoreTask = new RestoreVideosTask(activity, activity.videoAdapter.getSelectedItems(), new RestoreCompleteListener(activity));
            activity.restoreTask.execute();
            activity.canRestore = false;
        }
    }
}
