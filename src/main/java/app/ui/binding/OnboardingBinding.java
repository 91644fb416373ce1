/*
 * Holds the views of a paged screen: a ViewPager2 with a CircleIndicator3, a label, a nested
 * native ad binding and surrounding layouts, all supplied through the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public final class OnboardingBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout frame;

    public final CircleIndicator3 indicator;

    public final NativeAdBinding adView;

    public final TextView label;

    public final RelativeLayout secondaryView;

    public final ViewPager2 pager;

    /**
     * secondaryView takes the third argument, frameAction; firstTab is accepted but not assigned
     * to any field.
     */
    public OnboardingBinding(ConstraintLayout rootView, FrameLayout frame, RelativeLayout frameAction, CircleIndicator3 indicator, RelativeLayout firstTab, NativeAdBinding adView, TextView text, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.frame = frame;
        this.indicator = indicator;
        this.adView = adView;
        this.label = text;
        this.secondaryView = frameAction;
        this.pager = viewPager;
    }


}
