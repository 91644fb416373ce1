/*
 * Ends the album screen on tap and reports back to the screen that started it through the activity
 * result mechanism, so the caller can tell from the extra which screen returned.
 */
package app.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.AlbumVideoActivity;

/**
 * Finishes the album screen with RESULT_OK, with key_name_activity set to
 * "AlbumVideoActivity".
 */
public class AlbumVideoClickListener implements View.OnClickListener {
    public final AlbumVideoActivity activity;

    public AlbumVideoClickListener(AlbumVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("key_name_activity", "AlbumVideoActivity");
        // The result must be set before finish() for it to be delivered to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
