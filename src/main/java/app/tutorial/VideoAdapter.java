/*
 * Shows video files as thumbnails in a RecyclerView, with one row per VideoItem. Each row uses the
 * shared row layout's thumbnail and play icon. onBindViewHolder shows the play icon and has Glide
 * load the item's path into the thumbnail asynchronously, with caching and a fallback error image.
 */
package app.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.SquareImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.video.model.VideoItem;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list by reference; it is not
     * copied.
     */
    public ArrayList<VideoItem> items = new ArrayList<>();
    public Context context;

    public VideoAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnail;
        public SquareImageView playIcon;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.mediaThumb);
            this.playIcon = itemView.findViewById(R.id.img_play);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoItem item = items.get(position);
        try {
            // Made visible on every bind, so each video row shows the play icon whatever
            // visibility the inflated layout gives it.
            holder.playIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load("file://" + item.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .error(R.drawable.ic_error)
                    .listener(null)
                    .into(holder.thumbnail);
        } catch (Exception e) {
            // Only exceptions thrown while building the request reach this toast; load failures
            // are reported asynchronously and show the error drawable instead.
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_choosed, parent, false);
        return new VideoViewHolder(view);
    }
}
