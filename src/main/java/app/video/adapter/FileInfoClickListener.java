/*
 * Opens FileInfoActivity for one video when its card is tapped, passing the whole VideoItem as a
 * serializable extra under the key "ojectVideo"; the receiving screen has to read that exact key.
 */
package app.video.adapter;

import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.FileInfoActivity;

import app.video.model.VideoItem;

public class FileInfoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoItem item;

    public FileInfoClickListener(VideoAdapter adapter, VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, FileInfoActivity.class);
        i.putExtra("ojectVideo", item);
        adapter.context.startActivity(i);
    }
}
