/*
 * Finishes a ripple on a RippleTextViewCustom. Only the end of the animation does anything: the
 * view's click callback runs and the animating flag is cleared.
 */
package app.recovery.ui;

import android.animation.Animator;

import com.tools.fileminer.recoveryfile.photorecovery.model.RippleTextViewCustom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RippleEndListener implements Animator.AnimatorListener {
    public final RippleTextViewCustom view;

    public RippleEndListener(RippleTextViewCustom rippleTextViewCustom) {
        this.view = rippleTextViewCustom;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The callback is fetched when the ripple ends, so the click action waits for the
        // animation; a null callback is skipped.
        Function0<Unit> onClick = this.view.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
        // This is cleared after the callback, so animating is still true while the callback runs.
        this.view.animating = false;
    }
}
