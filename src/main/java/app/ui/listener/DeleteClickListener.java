/*
 * Asks for confirmation before deleting every file listed by FileRecoveredActivity's adapter.
 * Nothing happens when that list is empty. Otherwise, a dialog names the current tab's file type:
 * Cancel only closes it, and OK hands off to DeleteConfirmListener.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;

public final class DeleteClickListener implements View.OnClickListener {

    public final FileRecoveredActivity activity;

    public DeleteClickListener(FileRecoveredActivity fileRecoveredActivity) {
        this.activity = fileRecoveredActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.adapter.files.length != 0) {
            String notifyString;
            int tab = activity.currentTab;
            // Tab 0 uses the image label, tab 1 audio and tab 2 video. Any other tab puts an
            // empty string into the message.
            if (tab == 0) {
                notifyString = activity.getString(R.string.image);
            } else if (tab != 1) {
                notifyString = tab != 2 ? "" : activity.getString(R.string.video);
            } else {
                notifyString = activity.getString(R.string.audio);
            }
            // request_delete_all receives the label as its format argument, so on tab 2 the video
            // label fills that slot.
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.app_name)).setMessage(activity.getString(R.string.request_delete_all, notifyString)).setNegativeButton(R.string.cancel, DismissClickListener.instance).setPositiveButton(R.string.ok, new DeleteConfirmListener(activity)).show();
        }
    }
}
