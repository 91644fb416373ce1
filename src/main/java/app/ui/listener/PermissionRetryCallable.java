package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

import java.util.concurrent.Callable;

/**
 * Opens the main screen for the activity held by PermissionRetryHolder; always returns null.
 */
public final class PermissionRetryCallable implements Callable {

    public final PermissionRetryHolder holder;

    public PermissionRetryCallable(PermissionRetryHolder permissionRetryHolder) {
        this.holder = permissionRetryHolder;
    }

    @Override
    public final Object call() {
        PermissionActivity.openMainActivity(this.holder.activity);
        return null;
    }
}
