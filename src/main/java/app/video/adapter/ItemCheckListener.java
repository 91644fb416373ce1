/*
 * Sets a video's selected flag from its checkbox after a tap and then updates the selection state
 * of the hosting VideoActivity. It rebuilds the selected list from the adapter and switches the
 * recover button background and the picked-items area between their on and off states, depending
 * on whether anything is selected. It then gives the same list to the picked-items adapter and
 * refreshes it.
 */
package app.video.adapter;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

import app.video.model.VideoItem;

public class ItemCheckListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;
    public final VideoItem item;

    public ItemCheckListener(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder, VideoItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.checkBox.isChecked()) {
            item.selected = true;
        } else {
            item.selected = false;
        }
        // The adapter's listener must be the VideoActivity; any other type makes this cast throw.
        VideoActivity activity = (VideoActivity) adapter.listener;
        activity.selectedItems = activity.videoAdapter.getSelectedItems();
        // One or more checked items turn the button on and show the picked area; zero turns the
        // button off and hides the area.
        if (activity.selectedItems.size() > 0) {
            activity.binding.recoveryNowText.setBackground(activity.getResources().getDrawable(R.drawable.bg_result));
            activity.binding.pickedArea.setVisibility(View.VISIBLE);
        } else {
            activity.binding.recoveryNowText.setBackground(activity.getResources().getDrawable(R.drawable.bg_result_off));
            activity.binding.pickedArea.setVisibility(View.GONE);
        }
        // The picked-items adapter shares the same list object as activity.selectedItems.
        activity.itemAdapter.items = activity.selectedItems;
        activity.itemAdapter.notifyDataSetChanged();
    }
}
