/*
 * Draws a ring in two layers: a full light-grey circle, and a blue arc that starts at the top,
 * runs clockwise and sweeps the current progress. setPercent only stores the target. start then
 * animates mProgress from 0 up to that target over one second and redraws on each frame, so
 * setPercent has to be called before start.
 */
package com.telbefen.byzm.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose coloured part shows the share of today's words that are done.
 */
public class CircleProgressBar extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();
    /**
     * The fraction, 0 to 1, that start() animates the ring up to.
     */
    private float mPercent;
    /**
     * The fraction drawn right now; it stays 0 until start runs.
     */
    private float mProgress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(float percent) {
        mPercent = percent;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, mPercent);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side; a view 200 px wide and 100 px tall gets a 10
        // px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the thick line inside the view's bounds instead of
        // clipping its outer half.
        mOval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // -90 degrees is twelve o'clock; a progress of 0.25 sweeps 90 degrees, to three o'clock.
        canvas.drawArc(mOval, -90, 360 * mProgress, false, mPaint);
    }
}
