package app.ui.listener;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;

/**
 * OK button of the delete-all dialog: deletes every file the adapter currently lists.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final FileRecoveredActivity activity;

    public DeleteConfirmListener(FileRecoveredActivity fileRecoveredActivity) {
        this.activity = fileRecoveredActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean allDeleted = true;

        for (int index = 0; index < activity.adapter.files.length; index++) {
            try {
                // Each file is tried even if an earlier one throws. A file left in place turns the
                // toast into the failure one; one already gone counts as deleted.
                allDeleted &= activity.adapter.files[index].delete() || !activity.adapter.files[index].exists();
            } catch (Exception e) {
                allDeleted = false;
                e.printStackTrace();
            }
        }
        Toast.makeText(activity, activity.getString(allDeleted ? R.string.delete_success : R.string.delete_failed), Toast.LENGTH_SHORT).show();
        // Rebuilding the current tab reloads the list without the deleted files.
        activity.loadFiles(activity.currentTab);
        dialogInterface.dismiss();
    }
}
