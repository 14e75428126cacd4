/*
 * Both rings use the same stroke and are inset by half of it, because a stroke is centred on its
 * path and would otherwise be cut off at the padding edge. The track is a full oval, and the
 * progress arc sweeps 360 * d / 100 degrees from -90. setProgressWithAnimation drives setProgress
 * by reflection through the property name "progress", so renaming that setter silently breaks the
 * animation.
 */
package com.facebook.ads.internal.view.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.facebook.ads.internal.ViewUtils;

/**
 * A ring that shows a progress of 0 to 100 as an arc running clockwise from the top over a full
 * circle of track. It is square: as large as its bounds allow, 48 dp where they are open.
 */
public class CircularProgressView extends View {
    private final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF c = new RectF();
    private float d;

    public CircularProgressView(Context context) {
        super(context);
        // A 3 dp stroke in pixels; at density 2 it is 6 px.
        float stroke = 3 * ViewUtils.density;
        for (Paint paint : new Paint[] {a, b}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
    }

    public void a(int trackColor, int progressColor) {
        a.setColor(trackColor);
        b.setColor(progressColor);
        invalidate();
    }

    public void setProgress(float progress) {
        d = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", d, progress);
        animator.setDuration(400);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int open = (int) (48 * ViewUtils.density);
        // resolveSize gives 48 dp when unconstrained, caps it under AT_MOST and takes an EXACTLY
        // size as is. At density 2, an AT_MOST 80 width and an open height give min(80, 96) = 80,
        // a square.
        int size = Math.min(resolveSize(open, widthMeasureSpec), resolveSize(open, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = a.getStrokeWidth() / 2;
        c.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(c, a);
        // Angle 0 is three o'clock, so -90 starts at the top. A d of 25 sweeps 90 degrees
        // clockwise to three o'clock.
        canvas.drawArc(c, -90, 360 * d / 100, false, b);
    }
}
