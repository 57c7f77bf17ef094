/*
 * Draws a 270-degree arc and spins it by moving its start angle from 0 to 360 once a second,
 * repeating forever. A ValueAnimator drives the angle and requests a redraw on every frame.
 * startAnim replaces any running animator, stopAnim cancels it and drops it, and detaching and
 * reattaching stop and restart an existing animator.
 */
package com.alvedor.pcloud.widget.progressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的转圈
 */
public class LVCircularRing extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mStartAngle;
    private ValueAnimator mAnimator;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is in raw pixels and also serves as the inset in onDraw.
        mPaint.setStrokeWidth(6);
        mPaint.setColor(Color.WHITE);
    }

    public void setBarColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        // Cancelling any earlier animator first keeps repeated calls from stacking animators.
        stopAnim();
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The angle moves linearly from 0 to 360 each second, so the arc turns once per
                // second.
                mStartAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only restarts an animator that startAnim created and that is not running; after stopAnim
        // the field is null and nothing restarts.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // The field is kept so that reattaching can start the animator again.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = mPaint.getStrokeWidth();
        // The stroke is centred on the path, so insetting by its width keeps it inside the view.
        mRect.set(pad, pad, getWidth() - pad, getHeight() - pad);
        // useCenter false draws an open arc rather than a wedge.
        canvas.drawArc(mRect, mStartAngle, 270, false, mPaint);
    }
}
