/*
 * Paints a white rounded rectangle over the whole view on every draw; it has no touch handling or
 * children.
 */
package com.tools.fileminer.recoveryfile.photorecovery.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain white background panel with rounded corners.
 */
public class BaseCustomCornerView extends View {
    public float cornerRadius;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseCustomCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // This is 20 dp in pixels: on a density 3.0 screen the radius is 60 px.
        cornerRadius = 20 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Uses the current width and height each time, so the shape follows resizes.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);
    }
}
