/*
 * Toggles one audio item's checked state from its row checkbox, then rebuilds AudioActivity's
 * picked state. resultList, the restore button background, the picked area's visibility and the
 * result adapter all follow the new set of checked items.
 */
package app.recovery.ui.audio.adapter;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;

import app.recovery.ui.audio.model.AudioItem;

public class ItemCheckClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioItem item;
    public final AudioAdapter.AudioViewHolder holder;

    public ItemCheckClickListener(AudioAdapter audioAdapter, AudioItem audioItem, AudioAdapter.AudioViewHolder audioViewHolder) {
        this.adapter = audioAdapter;
        this.item = audioItem;
        this.holder = audioViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The model flag decides the new state and the checkbox is set to match. This keeps the
        // view and the item in step even though the box already flipped itself on the click.
        if (this.item.checked) {
            this.holder.checkBox.setChecked(false);
            this.item.checked = false;
        } else {
            this.holder.checkBox.setChecked(true);
            this.item.checked = true;
        }
        // This requires adapter.listener to be the AudioActivity; any other value makes the cast
        // throw ClassCastException.
        AudioActivity audioActivity = (AudioActivity) this.adapter.listener;
        audioActivity.resultList = audioActivity.fileAdapter.getCheckedItems();
        // The picked area shows only while at least one item is checked.
        if (audioActivity.resultList.size() > 0) {
            audioActivity.binding.recoveryNowText.setBackground(audioActivity.getResources().getDrawable(R.drawable.bg_result));
            audioActivity.binding.pickedArea.setVisibility(View.VISIBLE);
        } else {
            audioActivity.binding.recoveryNowText.setBackground(audioActivity.getResources().getDrawable(R.drawable.bg_result_off));
            audioActivity.binding.pickedArea.setVisibility(View.GONE);
        }
        // The result adapter is given the new list and then a full refresh.
        audioActivity.resultAdapter.items = audioActivity.resultList;
        audioActivity.resultAdapter.notifyDataSetChanged();
    }
}
