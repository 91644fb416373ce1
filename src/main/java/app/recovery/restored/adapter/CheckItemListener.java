/*
 * Toggles whether one photo in the grid is chosen when its card is tapped, and updates the photos
 * screen to match. The photo's checked flag and its check mark are flipped together. The selection
 * is then rebuilt from the grid adapter and pushed to the strip of chosen photos. The adapter's
 * itemListener is cast to PhotosActivity, so it must be that activity.
 */
package app.recovery.restored.adapter;

import android.util.Log;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;

import app.restore.photo.model.AlbumPhoto;

// tạo class kế thừa từ View.OnClickListener để có thể xử lý sự kiện khi người dùng nhấn chuột vào màn hình
public class CheckItemListener implements View.OnClickListener {

    public final PhotoGridAdapter adapter;
    public final AlbumPhoto group;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    public CheckItemListener(PhotoGridAdapter adapter, AlbumPhoto group, PhotoGridAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // kiểm tra group.checked
        if (group.checked) {
            holder.checkView.setVisibility(View.GONE);
            group.checked = false;
        } else {
            holder.checkView.setVisibility(View.VISIBLE);
            group.checked = true;
        }

        // lưu danh sách ảnh đã chọn
        PhotosActivity photosActivity = (PhotosActivity)adapter.itemListener;
        // The selection is rebuilt from the full list each time, so a second tap on the same photo
        // drops it again.
        photosActivity.selectedPhotos = photosActivity.photoAdapter.getSelectedItems();
        Log.d("DebugTag", "szee: "+photosActivity.selectedPhotos.size() );
        // With one or more photos chosen, the restore button gets the active background and the
        // chosen strip is shown; at zero both revert.
        if (photosActivity.selectedPhotos.size() > 0) {
            photosActivity.binding.recoveryNowText.setBackground(photosActivity.getResources().getDrawable(R.drawable.bg_result));
            photosActivity.binding.pickedArea.setVisibility(View.VISIBLE);
        } else {
            photosActivity.binding.recoveryNowText.setBackground(photosActivity.getResources().getDrawable(R.drawable.bg_result_off));
            photosActivity.binding.pickedArea.setVisibility(View.GONE);
        }



        photosActivity.selectedAdapter.items = photosActivity.selectedPhotos;
        photosActivity.selectedAdapter.notifyDataSetChanged();
    }
}
