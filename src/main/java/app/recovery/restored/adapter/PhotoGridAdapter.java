/*
 * Shows photos as a grid of cards with date, size, thumbnail and a check mark, and tracks which
 * ones the user has chosen. The chosen state lives on each AlbumPhoto's checked flag, not in the
 * adapter. Binding reads that flag to show the mark and attaches a CheckItemListener that flips
 * it. getSelectedItems collects the checked photos on demand.
 */
package app.recovery.restored.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.SquareImageView;

import java.text.DateFormat;
import java.util.ArrayList;

import app.recovery.FileUtils;
import app.restore.photo.model.AlbumPhoto;

public class PhotoGridAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AlbumPhoto> items = new ArrayList<>();
    /**
     * Must be the PhotosActivity whenever a card can be tapped, since CheckItemListener casts it;
     * the interface itself declares no methods.
     */
    public ItemSelectionListener itemListener;

    public PhotoGridAdapter(Context context, ArrayList<AlbumPhoto> items) {
        this.context = context;
        this.items = items;
    }


    public interface ItemSelectionListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_photo, parent, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ép kiểu holder về PhotoViewHolder
        PhotoViewHolder v = (PhotoViewHolder) holder;
        // lấy item tại vị trí position trong list items
        AlbumPhoto album = items.get(position);

        // đặt  dateView bằng thời gian sửa gần nhất của album
        v.dateView.setText(DateFormat.getDateInstance().format(album.lastModified));

        // đặt sizeView bằng độ lớn của album
        v.sizeView.setText(FileUtils.formatSize(album.size));

        // Both branches are needed because holders are reused: a recycled card could otherwise
        // keep the mark of the photo it showed before.
        if (album.checked) {
            v.checkView.setVisibility(View.VISIBLE);
        } else {
            v.checkView.setVisibility(View.GONE);
        }

        try {
            Glide.with(context)
                    .load("file://" + album.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .error(R.drawable.ic_error)
                    .listener(null)
                    .into(v.imageView);
        } catch (Exception e) {
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // tạo sự kiện nhấn vào item
        v.itemView.setOnClickListener(new CheckItemListener(this, album, v));

    }

    @Override
    public int getItemCount() {
        // trả về số lượng items
        return items.size();
    }

    /**
     * Returns a new list of the checked photos in grid order, empty when items is null or nothing
     * is checked; with three photos where only the second is checked, it returns just that one.
     */
    public ArrayList<AlbumPhoto> getSelectedItems() {
        ArrayList<AlbumPhoto> result = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                AlbumPhoto photo = items.get(i);
                if (photo.checked) {
                    result.add(items.get(i));
                }
            }
        }
        return result;
    }

    // tạo class kế thửa từ RecycleView.ViewHolder
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView sizeView;
        public ImageView imageView;
        public ImageView checkView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tvDate);
            sizeView = itemView.findViewById(R.id.tvSize);
            imageView = (SquareImageView) itemView.findViewById(R.id.iv_image);
            checkView = itemView.findViewById(R.id.isChecked);
        }
    }

}
