/*
 * Click listener for an album's see-all view that passes the album position captured at bind time
 * to AlbumAdapter.openVideos.
 */
package app.video.adapter;

import android.view.View;

public class SeeAllClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final int index;

    public SeeAllClickListener(AlbumAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AlbumAdapter.openVideos(owner, index);
    }
}
