/*
 * Closes the album screen when its back control is tapped. It returns RESULT_OK with the extra
 * key_name_activity set to AlbumPhotoActivity, which lets the caller tell which screen returned.
 */
package app.restore.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.AlbumPhotoActivity;

public class AlbumBackListener implements View.OnClickListener {

    public final AlbumPhotoActivity activity;

    public AlbumBackListener(AlbumPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("key_name_activity", "AlbumPhotoActivity");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
