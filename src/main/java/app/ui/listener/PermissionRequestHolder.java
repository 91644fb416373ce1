/*
 * Has one final field, set once by the constructor and read by PermissionRequestCallable.call; the
 * class has no behaviour.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

/**
 * Holds the permission screen for PermissionRequestCallable.
 */
public final class PermissionRequestHolder {

    public final PermissionActivity activity;

    public PermissionRequestHolder(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }
}
