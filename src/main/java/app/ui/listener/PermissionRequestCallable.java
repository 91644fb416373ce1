/*
 * Task that the continue button gives to PermissionActivity.requestStoragePermission; it reaches
 * the screen through a PermissionRequestHolder built for that one tap.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

import java.util.concurrent.Callable;

/**
 * Opens the main screen for the held permission screen; always returns null.
 */
public final class PermissionRequestCallable implements Callable {

    public final PermissionRequestHolder holder;

    public PermissionRequestCallable(PermissionRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        PermissionActivity.openMainActivity(this.holder.activity);
        return null;
    }
}
