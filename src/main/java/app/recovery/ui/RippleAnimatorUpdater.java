/*
 * Grows a RippleTextViewCustom's ripple radius in step with an animator and redraws the view on
 * every frame.
 */
package app.recovery.ui;

import android.animation.ValueAnimator;

import com.tools.fileminer.recoveryfile.photorecovery.model.RippleTextViewCustom;

public final class RippleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RippleTextViewCustom view;

    public RippleAnimatorUpdater(RippleTextViewCustom rippleTextViewCustom) {
        this.view = rippleTextViewCustom;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The radius is linear in the fraction: 0.5 with maxRippleRadius 200 gives 100, and the
        // int cast truncates any remainder.
        this.view.rippleRadius = (int) (this.view.maxRippleRadius * valueAnimator.getAnimatedFraction());
        this.view.invalidate();
    }
}
