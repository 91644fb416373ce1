package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

import java.util.concurrent.Callable;

/**
 * Opens the main screen for the activity held by PermissionHolder2; always returns null.
 */
public final class PermissionCallable2 implements Callable {

    public final PermissionHolder2 holder;

    public PermissionCallable2(PermissionHolder2 permissionHolder2) {
        this.holder = permissionHolder2;
    }

    @Override
    public final Object call() {
        PermissionActivity.openMainActivity(this.holder.activity);
        return null;
    }
}
