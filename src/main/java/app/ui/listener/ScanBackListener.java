/*
 * Closes the scan screen on click and returns RESULT_OK, with the extra key_name_activity set to
 * ScanFilesActivity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

public class ScanBackListener implements View.OnClickListener {

    public final ScanFilesActivity activity;

    public ScanBackListener(ScanFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("key_name_activity","ScanFilesActivity");
        // The result must be set before finish, or it is not delivered.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
