/*
 * Same request path as the continue button, from a different view: each tap wraps the screen in a
 * fresh PermissionRetryHolder and PermissionRetryCallable before calling
 * PermissionActivity.requestStoragePermission.
 */
package app.ui.listener;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

/**
 * Permission image: asks for storage access again; once it is granted the main screen opens.
 */
public final class PermissionRetryClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PermissionRetryClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            PermissionActivity.requestStoragePermission(this.activity, new PermissionRetryCallable(new PermissionRetryHolder(this.activity)));
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the screen simply stays as it was.
            e.printStackTrace();
        }
    }
}
