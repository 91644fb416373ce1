/*
 * Click handler bound to one album position. It asks its AlbumAdapter to open that album's audio
 * screen, with any interstitial gating that openAudioActivity applies.
 */
package app.recovery.ui.audio.adapter;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final int position;

    public ButtonClickListener(AlbumAdapter albumAdapter, int position) {
        this.owner = albumAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.openAudioActivity(this.position);
    }
}
