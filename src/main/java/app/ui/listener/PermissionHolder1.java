package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

/**
 * Holds the permission screen for PermissionCallable1.
 */
public final class PermissionHolder1 {

    public final PermissionActivity activity;

    public PermissionHolder1(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }
}
