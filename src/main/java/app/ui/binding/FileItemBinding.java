/*
 * Groups the views of one restored-file cell, so the adapter can set the image, play icon, mask
 * and name without looking them up again.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one item_file_restored cell; built by RestoredFileAdapter.FileViewHolder.
 */
public final class FileItemBinding {
    public final AppCompatImageView ivAudio;
    public final RoundedImageView ivMask;
    public final RoundedImageView ivPhoto;
    public final AppCompatImageView ivPlayVideo;
    public final AppCompatTextView tvFileName;

    /**
     * The view holder passes views it has already found; a null one is stored as it is and fails
     * only when it is used.
     */
    public FileItemBinding(ConstraintLayout rootView, AppCompatImageView ivAudio, RoundedImageView ivMask, RoundedImageView ivPhoto, AppCompatImageView ivPlayVideo, AppCompatTextView tvFileName) {
        this.ivAudio = ivAudio;
        this.ivMask = ivMask;
        this.ivPhoto = ivPhoto;
        this.ivPlayVideo = ivPlayVideo;
        this.tvFileName = tvFileName;
    }
}
