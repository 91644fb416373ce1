/*
 * Shows one card per video with its date, name, size, type, a thumbnail and a selection checkbox.
 * Selection is stored in each VideoItem's selected flag: ItemCheckListener sets it and
 * getSelectedItems reads it back, so a recycled card gets its checkbox state back from its item.
 * Tapping a card opens its detail screen through FileInfoClickListener.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.SquareImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.DateFormat;
import java.util.ArrayList;

import app.recovery.FileUtils;
import app.video.model.VideoItem;

public class VideoAdapter extends RecyclerView.Adapter {
    public ArrayList<VideoItem> items = new ArrayList<>();
    public Context context;

    /**
     * The constructor does not set it; ItemCheckListener casts it to VideoActivity, so the host
     * must assign it before any checkbox is tapped.
     */
    public ItemSelectionListener listener;

    public VideoAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Builds a new list on each call, in adapter order; for items [a selected, b, c selected] it
     * returns [a, c], and a null list gives an empty result.
     */
    public ArrayList<VideoItem> getSelectedItems() {
        ArrayList<VideoItem> selectedItems = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) {
                    selectedItems.add(items.get(i));
                }
            }
        }

        return selectedItems;
    }

    public interface ItemSelectionListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        VideoItem file = items.get(i);
        // The date uses the default locale's date format on the millisecond value, followed by two
        // spaces and the file name.
        viewHolder.dateView.setText(DateFormat.getDateInstance().format(file.dateModified) + "  " + file.name);
        // setChecked does not fire the click listener set below, so binding never changes an
        // item's selection.
        viewHolder.checkBox.setChecked(file.selected);
        viewHolder.sizeView.setText(FileUtils.formatSize(file.size));
        viewHolder.typeView.setText(file.type);
        try {
            // Loads the thumbnail from a file URI and falls back to ic_error when the load fails,
            // as in the preview strip.
            Glide.with(context).load("file://" + file.path).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(viewHolder.thumbnail);
        } catch (Exception e) {
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Both listeners are made again on every bind, so they always point at the item now shown
        // in this holder.
        viewHolder.albumCard.setOnClickListener(new FileInfoClickListener(this, file));
        viewHolder.checkBox.setOnClickListener(new ItemCheckListener(this, viewHolder, file));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public RelativeLayout albumCard;
        public TextView sizeView;
        public TextView typeView;
        public SquareImageView thumbnail;
        public AppCompatCheckBox checkBox;

        public VideoViewHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.tvDate);
            this.sizeView = view.findViewById(R.id.tvSize);
            this.typeView = view.findViewById(R.id.tvType);
            this.thumbnail = view.findViewById(R.id.iv_image);
            this.checkBox = view.findViewById(R.id.cbSelected);
            this.albumCard = view.findViewById(R.id.album_card);
        }
    }
}
