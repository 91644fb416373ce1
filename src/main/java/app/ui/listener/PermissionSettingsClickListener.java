/*
 * Starts the app details settings page through the screen's intentLauncher rather than
 * startActivity, which lets the return reach the launcher callback.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

/**
 * Opens this app's page in the system settings. The result comes back to the screen's launcher
 * callback, which opens the main screen only if access was granted meanwhile.
 */
public final class PermissionSettingsClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PermissionSettingsClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI with the app's own package name tells the details page which app to
        // show.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.intentLauncher.launch(intent);
    }
}
