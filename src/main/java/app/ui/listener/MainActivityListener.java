/*
 * Holds a MainActivity so it can serve as PhotoAdapter's PhotoClickListener. The class body
 * declares no methods of its own.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;

import app.recovery.restored.adapter.PhotoAdapter;

public final class MainActivityListener implements PhotoAdapter.PhotoClickListener {

    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
