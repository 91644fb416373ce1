/*
 * Closes the given ExitActivity when run. It calls finish twice, and the second call sits inside a
 * try that ignores a NullPointerException.
 */
package app.ui;

import com.tools.fileminer.recoveryfile.photorecovery.ui.ExitActivity;

public final class FinishActivityRunnable implements Runnable {

    public final ExitActivity activity;

    public FinishActivityRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
        try {
            this.activity.finish();
        } catch (NullPointerException ignored) {
        }
    }
}
