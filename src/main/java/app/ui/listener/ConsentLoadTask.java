/*
 * Being a Runnable, it can run late; a finishing or destroyed home screen makes it do nothing,
 * since a dialog cannot attach to it.
 */
package app.ui.listener;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;

/**
 * Asks the user for ad consent on the home screen. Agreeing stores CONFIRM_CONSENT, so home asks
 * no more; "later" leaves it unset and home asks again next time.
 */
public class ConsentLoadTask implements Runnable {
    public final MainActivity activity;

    public ConsentLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog stays cancelable, so back or a tap outside dismisses it like "later" and
        // writes nothing.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setPositiveButton(R.string.consent_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved asynchronously with apply into the activity's preferences.
                        activity.preferences.edit().putBoolean("CONFIRM_CONSENT", true).apply();
                    }
                })
                .setNegativeButton(R.string.consent_later, null)
                .show();
    }
}
