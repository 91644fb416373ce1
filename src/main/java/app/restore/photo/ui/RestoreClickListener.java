/*
 * Starts restoring the checked photos when the restore control is tapped. With nothing checked it
 * only shows a toast. Otherwise, if canRestore allows, it stores the selection and runs a
 * RestoreFilesTask whose completion goes to RestoreAdListener. It then clears canRestore so
 * repeated taps do not start a second task.
 */
package app.restore.photo.ui;

import android.view.View;
import android.widget.Toast;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;

import app.restore.task.RestoreFilesTask;

public class RestoreClickListener implements View.OnClickListener {

    public final PhotosActivity activity;

    public RestoreClickListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.photoAdapter.getSelectedItems().size() == 0) {
            Toast.makeText(activity, "Cannot restore, all items are unchecked!", Toast.LENGTH_LONG).show();
        } else if (activity.canRestore) {
            // Get checked item
            activity.selectedPhotos = activity.photoAdapter.getSelectedItems();

            // Start recover task
            activity.restoreTask = new RestoreFilesTask(activity, activity.photoAdapter.getSelectedItems(), new RestoreAdListener(activity));
            activity.restoreTask.execute();

            activity.canRestore = false;
        }
    }

}
