/*
 * Ends the video list screen on tap and hands a success result with a source marker back to the
 * screen that started it.
 */
package app.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

/**
 * Finishes VideoActivity with RESULT_OK, with key_name_activity set to
 * "VideoActivity".
 */
public class VideoClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public VideoClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("key_name_activity", "VideoActivity");
        // setResult has to come before finish() for the caller to receive this result.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
