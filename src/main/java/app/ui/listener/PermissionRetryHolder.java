/*
 * Carries the PermissionActivity from PermissionRetryClickListener to PermissionRetryCallable in a
 * single final field.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

/**
 * Holds the permission screen for PermissionRetryCallable.
 */
public final class PermissionRetryHolder {

    public final PermissionActivity activity;

    public PermissionRetryHolder(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }
}
