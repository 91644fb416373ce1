/*
 * Task passed with the permission image's retry request; it gets the screen from a
 * PermissionRetryHolder made for that tap and otherwise matches PermissionRequestCallable.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

import java.util.concurrent.Callable;

/**
 * Opens the main screen for the held permission screen; always returns null.
 */
public final class PermissionRetryCallable implements Callable {

    public final PermissionRetryHolder holder;

    public PermissionRetryCallable(PermissionRetryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        PermissionActivity.openMainActivity(this.holder.activity);
        return null;
    }
}
