/*
 * Shows album photos as thumbnails in a RecyclerView, with one row per AlbumPhoto. Rows use the
 * same row layout as the audio and video lists but keep only its thumbnail view. onBindViewHolder
 * hands each photo's path to Glide, which loads, center-crops and caches the image asynchronously
 * into that view.
 */
package app.tutorial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.restore.photo.model.AlbumPhoto;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public ArrayList<AlbumPhoto> items = new ArrayList<>();
    public Context context;

    public ImageAdapter(Context context, ArrayList<AlbumPhoto> items) {
        this.context = context;
        // Kept by reference rather than copied, so the caller's later edits to the list are what
        // getItemCount and onBindViewHolder read.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Logs the list size on every call, and RecyclerView calls this often, so expect repeated
        // lines.
        Log.d("Jdoe", "Size: " + items.size() + "");
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder  {
        public AppCompatImageView thumbnail;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.mediaThumb);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        AlbumPhoto item = items.get(position);
        Log.d("Jdoe", "Size: " + items.size() + "");
        try {
            Glide.with(context)
                    .load("file://" + item.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .error(R.drawable.ic_error)
                    .listener(null)
                    .into(holder.thumbnail);
        } catch (Exception e) {
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_choosed, parent, false);
        return new ImageViewHolder(view);
    }
}
