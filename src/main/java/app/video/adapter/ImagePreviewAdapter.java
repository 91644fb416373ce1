/*
 * Feeds one album's horizontal strip of video thumbnails, showing no more than its first five
 * items and loading each with Glide from its file path. Every thumbnail gets an ImageClickListener
 * that opens the whole album, so the adapter keeps the album's position next to the item list.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.SquareImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import app.video.model.VideoItem;

public class ImagePreviewAdapter extends RecyclerView.Adapter {
    public ArrayList<VideoItem> images;
    public Context context;
    public int albumIndex;

    /**
     * The number of thumbnails shown is fixed when the adapter is built; later changes to the list
     * do not change it.
     */
    public int count;

    public ImagePreviewAdapter(Context context, ArrayList<VideoItem> images, int albumIndex) {
        this.images = images;
        this.context = context;
        this.albumIndex = albumIndex;
        // Caps the strip at five: 8 items give 5, 3 give 3 and an empty list gives 0.
        count = (images.size() >= 5) ? 5 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply layout params from the item
        // layout's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_video, null);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        VideoItem file = images.get(i);
        try {
            Glide.with(context).load("file://" + file.path).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(viewHolder.thumbnail);
        } catch (Exception e) {
            // Only exceptions thrown while the request is set up reach this toast; failed loads
            // show the error drawable.
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        viewHolder.thumbnail.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public SquareImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivImage);
        }
    }
}
