/*
 * Dismisses the SplashAdManager's splash dialog when run, and is posted by SplashShowRunnable 1500
 * ms after onNextAction. It skips the dismiss when the dialog is null or already hidden, or when
 * the activity is destroyed.
 */
package app.ads.manager;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityDialogDismissRunnable implements Runnable {
    public final SplashAdManager manager;
    public final AppCompatActivity activity;

    public ActivityDialogDismissRunnable(SplashAdManager manager, AppCompatActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dialog is read from the manager at run time, not at construction, so one set or
        // cleared during the delay is seen.
        Dialog dialog = this.manager.splashDialog;
        if (dialog != null && dialog.isShowing() && !this.activity.isDestroyed()) {
            this.manager.splashDialog.dismiss();
        }
    }
}
