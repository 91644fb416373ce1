/*
 * Click listener for an album card header that passes the album position captured at bind time to
 * AlbumAdapter.openVideos.
 */
package app.video.adapter;

import android.view.View;

public class AlbumItemClickListener implements View.OnClickListener {
    public final int index;
    public final AlbumAdapter owner;

    public AlbumItemClickListener(AlbumAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AlbumAdapter.openVideos(owner, index);
    }
}
