/*
 * Holds references to the views of a screen built around a Lottie animation, a nested native ad
 * binding, two images, two panels and title texts. It does no lookups of its own: the caller
 * passes every reference to the constructor, which keeps ten of its fourteen arguments.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimBinding {
    public final LottieAnimationView animation;
    public final NativeAdBinding adView;
    public final TextView titleText, subtitleText;
    public final ConstraintLayout rootView;
    public final FrameLayout frame;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final RelativeLayout panelOne;
    public final RelativeLayout panelTwo;

    /**
     * panelOne and panelTwo come from the sixth and seventh arguments, and subtitleText from the
     * last one, not from subtitle1 or subtitle2.
     */
    public LottieAnimBinding(ConstraintLayout rootView, FrameLayout frame, ImageView imageOne, ImageView imageTwo, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LottieAnimationView animation, NativeAdBinding adView, TextView title, RelativeLayout relativeLayout31, TextView subtitle1, TextView subtitle2, TextView subtitle) {
        this.rootView = rootView;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.panelOne = relativeLayout2;
        this.panelTwo = relativeLayout3;
        this.animation = animation;
        this.adView = adView;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

}
