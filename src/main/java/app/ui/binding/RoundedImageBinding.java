/*
 * Wraps a single RoundedImageView supplied by the caller; the root layout argument is not
 * retained.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageBinding {
    public final RoundedImageView image;

    public RoundedImageBinding(ConstraintLayout rootView, RoundedImageView roundedImageView) {
        this.image = roundedImageView;
    }

}
