/*
 * Handles a click on an album card's root by opening that album's photos through
 * AlbumAdapter.openPhotos, using the position captured at bind.
 */
package app.recovery.restored.adapter;

import android.view.View;

public class AlbumClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlbumAdapter.openPhotos(adapter, position);
    }
}
