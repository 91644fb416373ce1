/*
 * Shows an array of restored files in one of three row styles chosen by the adapter-wide
 * mediaType. A row is either a thumbnail loaded from the file, the same thumbnail with mask and
 * play views, or the file name beside an audio icon. Each holder validates its five views once at
 * creation and keeps them in a FileItemBinding. Each bind resets all overlays before applying the
 * style's views and a fresh OpenFileListener for the file.
 */
package app.recovery.restored.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.ui.binding.FileItemBinding;

import org.apache.commons.io.FilenameUtils;

import java.io.File;

public class RestoredFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FileClickListener {
    }

    public File[] files;
    /**
     * Read on every bind; 0, 1 and 2 pick a branch in onBindViewHolder, and any other value leaves
     * the row with no image loaded and all overlays hidden.
     */
    public int mediaType = 0;
    public FileClickListener listener;

    public RestoredFileAdapter(File[] files, int mediaType, FileClickListener fileClickListener) {
        this.files = files;
        this.mediaType = mediaType;
        this.listener = fileClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file_restored, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileHolder = (FileViewHolder) holder;
        File file = files[position];
        // Hides every optional view first so a recycled holder never keeps the overlays or file
        // name from its previous row.
        fileHolder.binding.tvFileName.setVisibility(View.GONE);
        fileHolder.binding.ivAudio.setVisibility(View.GONE);
        fileHolder.binding.ivMask.setVisibility(View.GONE);
        fileHolder.binding.ivPlayVideo.setVisibility(View.GONE);
        switch (mediaType) {
            case 1:
                // For /sdcard/Restored/clip.mp3 this branch shows "clip.mp3" from getName together
                // with the audio icon, while ivPhoto is hidden.
                Glide.with(fileHolder.itemView.getContext()).load(R.drawable.bg_item_audio).into(fileHolder.binding.ivPhoto);
                fileHolder.binding.tvFileName.setVisibility(View.VISIBLE);
                fileHolder.binding.ivAudio.setVisibility(View.VISIBLE);
                fileHolder.binding.ivPhoto.setVisibility(View.GONE);
                fileHolder.binding.tvFileName.setText(FilenameUtils.getName(file.getPath()));
                break;

            case 2:
                fileHolder.binding.ivMask.setVisibility(View.VISIBLE);
                fileHolder.binding.ivPlayVideo.setVisibility(View.VISIBLE);
                Glide.with(fileHolder.itemView.getContext())
                        .load(file.getPath())
                        .into(fileHolder.binding.ivPhoto);
                break;
            case 0:
                Glide.with(fileHolder.itemView.getContext())
                        .load(file.getPath())
                        .into(fileHolder.binding.ivPhoto);
                break;
        }

        // The listener gets the holder and this row's file, replacing the one set by any earlier
        // bind.
        fileHolder.itemView.setOnClickListener(new OpenFileListener(fileHolder, file));
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public FileItemBinding binding;
        public RestoredFileAdapter adapter = RestoredFileAdapter.this;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up each view in turn; the first one missing is reported by its id
            int missingId = R.id.iv_audio;
            AppCompatImageView audioIcon = itemView.findViewById(R.id.iv_audio);
            if (audioIcon != null) {
                missingId = R.id.iv_mask;
                RoundedImageView mask = itemView.findViewById(R.id.iv_mask);
                if (mask != null) {
                    missingId = R.id.iv_photo;
                    RoundedImageView photo = itemView.findViewById(R.id.iv_photo);
                    if (photo != null) {
                        missingId = R.id.iv_play_video;
                        AppCompatImageView playVideo = itemView.findViewById(R.id.iv_play_video);
                        if (playVideo != null) {
                            missingId = R.id.tv_file_name;
                            AppCompatTextView fileName = itemView.findViewById(R.id.tv_file_name);
                            if (fileName != null) {
                                // Reached only when all five views exist; the return skips the
                                // throw below, and the cast needs a ConstraintLayout root in
                                // item_file_restored.
                                binding = new FileItemBinding((ConstraintLayout) itemView, audioIcon, mask, photo, playVideo, fileName);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
