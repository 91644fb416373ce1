package app.ads.manager;

import android.app.Activity;
import android.app.Dialog;

/**
 * Same dismissal as DialogDismissRunnable, but the activity is held with its own type, so no cast
 * is needed.
 */
public final class ActivityDialogDismissRunnable implements Runnable {
    public final SplashAdManager manager;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityDialogDismissRunnable(SplashAdManager manager, androidx.appcompat.app.AppCompatActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashAdManager manager = this.manager;
        Activity activity = this.activity;
        Dialog dialog = manager.splashDialog;
        // The dialog is read from the manager at run time, not at construction.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            this.manager.splashDialog.dismiss();
        }
    }
}
