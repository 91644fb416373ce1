/*
 * On each tap, builds a new holder and callable around the screen and hands the callable to
 * PermissionActivity.requestStoragePermission, which runs it once access is granted.
 */
package app.ui.listener;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

/**
 * Continue button: asks for storage access; once it is granted the main screen opens.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PermissionRequestClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            PermissionActivity.requestStoragePermission(this.activity, new PermissionRequestCallable(new PermissionRequestHolder(this.activity)));
        } catch (Exception e) {
            // A failure is only printed, so the tap then does nothing visible.
            e.printStackTrace();
        }
    }
}
