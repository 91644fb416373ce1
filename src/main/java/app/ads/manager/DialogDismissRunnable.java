/*
 * Dismisses the SplashAdManager's splash dialog, as ActivityDialogDismissRunnable does, but it
 * takes a plain Context. InterstitialShowRunnable posts it 1500 ms after onNextAction.
 */
package app.ads.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class DialogDismissRunnable implements Runnable {
    public final SplashAdManager manager;
    public final Context context;

    public DialogDismissRunnable(SplashAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        Dialog dialog = this.manager.splashDialog;
        // The cast to Activity runs only once the dialog is known to be non-null and showing, so a
        // context that is not an Activity throws only in that case.
        if (dialog != null && dialog.isShowing() && !((Activity) this.context).isDestroyed()) {
            this.manager.splashDialog.dismiss();
        }
    }
}
