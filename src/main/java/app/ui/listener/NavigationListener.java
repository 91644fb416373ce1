/*
 * Holds a MainActivity as the StorageScanTask.ScanCallback implementation; its body declares no
 * callback methods.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;

import app.recovery.StorageScanTask;

public final class NavigationListener implements StorageScanTask.ScanCallback {

    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
