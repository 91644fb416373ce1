/*
 * Click handler for an album card's container. It opens that album position through
 * AlbumAdapter.openAudioActivity, the same path the see-all view uses.
 */
package app.recovery.ui.audio.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final int position;

    public ItemClickListener(AlbumAdapter albumAdapter, int position) {
        this.owner = albumAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.openAudioActivity(this.position);
    }
}
