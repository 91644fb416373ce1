package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

/**
 * Holds the permission screen for PermissionCallable2.
 */
public final class PermissionHolder2 {

    public final PermissionActivity activity;

    public PermissionHolder2(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }
}
