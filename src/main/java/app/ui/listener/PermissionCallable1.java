package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

import java.util.concurrent.Callable;

/**
 * Opens the main screen for the activity held by PermissionHolder1; always returns null.
 */
public final class PermissionCallable1 implements Callable {

    public final PermissionHolder1 holder;

    public PermissionCallable1(PermissionHolder1 permissionHolder1) {
        this.holder = permissionHolder1;
    }

    @Override
    public final Object call() {
        PermissionActivity.openMainActivity(this.holder.activity);
        return null;
    }
}
