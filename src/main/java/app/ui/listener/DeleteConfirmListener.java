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
        FileRecoveredActivity activity = this.activity;

        for (int index = 0; index < activity.adapter.files.length; index++) {
            try {
                // Each file is tried even if an earlier one throws. A false return from delete is
                // not counted, and the success toast follows regardless.
                activity.adapter.files[index].delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(activity, activity.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
        // Rebuilding the current tab reloads the list without the deleted files.
        activity.loadFiles(activity.currentTab);
        dialogInterface.dismiss();
    }
}
