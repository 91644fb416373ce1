/*
 * Handles a click on the see-all view; it takes exactly the same openPhotos path as a card click,
 * with the position captured at bind.
 */
package app.recovery.restored.adapter;

import android.view.View;

public class SeeAllClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final int position;

    public SeeAllClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlbumAdapter.openPhotos(adapter, position);
    }
}
