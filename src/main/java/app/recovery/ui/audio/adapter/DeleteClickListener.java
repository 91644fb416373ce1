/*
 * Click handler for an audio row that opens the item's file in an external player through the
 * adapter's openFile.
 */
package app.recovery.ui.audio.adapter;

import android.view.View;

import java.io.File;

import app.recovery.ui.audio.model.AudioItem;

public class DeleteClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioItem item;

    public DeleteClickListener(AudioAdapter audioAdapter, AudioItem audioItem) {
        this.adapter = audioAdapter;
        this.item = audioItem;
    }

    @Override
    public void onClick(View view) {
        // Any exception from building or starting the intent is caught, so a tap on a file that
        // cannot be opened does nothing.
        try {
            this.adapter.openFile(new File(this.item.path));
        } catch (Exception e) {
        }
    }
}
