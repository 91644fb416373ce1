/*
 * Shows an array of image files as rounded thumbnails, loading each through Glide from its path.
 * Each bound row gets an OpenImageListener built from its holder and file. The holder checks its
 * layout once, at creation, and keeps a RoundedImageBinding for later binds.
 */
package app.recovery.restored.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.ui.binding.RoundedImageBinding;

import java.io.File;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface PhotoClickListener {
    }

    public File[] files;

    public PhotoClickListener listener;

    public PhotoAdapter(File[] photos, PhotoClickListener photoClickListener) {
        this.files = photos;
        this.listener = photoClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_restored, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        // Reassigning files needs a notify, because getItemCount and this lookup both read
        // whatever array the field currently holds.
        File file = files[position];
        Glide.with(photoHolder.itemView.getContext())
                .load(file.getPath())
                .into(photoHolder.binding.image);
        // A new listener per bind ties the click to this row's current file rather than to
        // whatever the recycled holder showed before.
        photoHolder.itemView.setOnClickListener(new OpenImageListener(photoHolder, file));
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageBinding binding;
        public PhotoAdapter adapter = PhotoAdapter.this;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            RoundedImageView photo = itemView.findViewById(R.id.iv_photo);
            // Fails at inflation: a layout without iv_photo throws with that id's resource name
            // instead of failing later during a bind.
            if (photo == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.iv_photo);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Casts the inflated root, so item_photo_restored must have a ConstraintLayout at its
            // root or this throws ClassCastException.
            binding = new RoundedImageBinding((ConstraintLayout) itemView, photo);
        }
    }
}
