/*
 * On ACTION_UP it records the touch point and the view's diagonal and starts a 0-to-1 animator;
 * RippleAnimatorUpdater and RippleEndListener, both given this view, handle its frames and its
 * end. While animating is set, onDraw paints a translucent white circle of rippleRadius at the
 * touch point.
 */
package com.tools.fileminer.recoveryfile.photorecovery.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.recovery.ui.RippleAnimatorUpdater;
import app.recovery.ui.RippleEndListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A text button that draws a growing ripple from the touch point and runs onClick once the ripple
 * has finished.
 */
public class RippleTextViewCustom extends AppCompatTextView {
    public int rippleRadius;
    /**
     * The diagonal reaches every corner from any touch point: a 300 by 400 px view gives 500.
     */
    public float maxRippleRadius;
    public boolean animating;
    public float touchX;
    public float touchY;
    public Function0<Unit> onClick;
    public Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleTextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 60 of 255, roughly a quarter opaque.
        ripplePaint.setColor(Color.argb(60, 255, 255, 255));
    }

    public Function0<Unit> getOnClick() {
        return onClick;
    }

    public void setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch during a running ripple is ignored.
        if (event.getAction() == MotionEvent.ACTION_UP && !animating) {
            animating = true;
            touchX = event.getX();
            touchY = event.getY();
            maxRippleRadius = (float) Math.hypot(getWidth(), getHeight());
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(300);
            animator.addUpdateListener(new RippleAnimatorUpdater(this));
            animator.addListener(new RippleEndListener(this));
            animator.start();
        }
        // Every event is consumed and View.onTouchEvent is never called, so a listener set with
        // setOnClickListener never fires; onClick is the way to react to a tap.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn once animating is false.
        if (animating) {
            canvas.drawCircle(touchX, touchY, rippleRadius, ripplePaint);
        }
    }
}
