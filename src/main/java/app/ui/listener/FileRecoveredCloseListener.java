/*
 * Click listener that ends the recovered-files screen with RESULT_OK and an Intent that carries
 * its fixed name under key_name_activity, for the launching screen's result callback.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;

/**
 * Back button of the recovered-files screen: returns its name so home reloads that ad slot.
 */
public final class FileRecoveredCloseListener implements View.OnClickListener {

    public final FileRecoveredActivity activity;

    public FileRecoveredCloseListener(FileRecoveredActivity fileRecoveredActivity) {
        this.activity = fileRecoveredActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("key_name_activity", "FileRecoveredActivity");
        // The result must be set before finish, because a result set afterwards would not reach
        // the caller.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
