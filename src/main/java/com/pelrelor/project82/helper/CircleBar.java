/*
 * Draws a circular progress ring and can animate it to a new value. onMeasure fixes a square size
 * and the arc bounds. setProgress stores the value and requests a redraw, and onDraw turns the
 * stored value into a sweep angle. setProgressWithAnimation drives setProgress frame by frame
 * through an ObjectAnimator bound to the property name "progress", so the getProgress and
 * setProgress names must stay as they are.
 */
package com.pelrelor.project82.helper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.pelrelor.project82.R;

import static com.pelrelor.project82.data.Constants.ANGLE_PROGRESS;
import static com.pelrelor.project82.data.Constants.DURATION_PROGRESS;
import static com.pelrelor.project82.data.Constants.INITIAL_PROGRESS;
import static com.pelrelor.project82.data.Constants.MAX_PROGRESS;
import static com.pelrelor.project82.data.Constants.START_ANGLE_PROGRESS;
import static com.pelrelor.project82.data.Constants.WIDTH_PROGRESS;
import static com.pelrelor.project82.data.Constants.ZERO_INT;

/**
 *
 * The class 'CircleBar' is responsible to draw a circle showing a progression
 *
 * Use the method 'public void setProgressWithAnimation(float progress)'
 * To do an animation when 'progress' is changed
 *
 */

public class CircleBar extends View {
    /**
     * Stroke width in pixels, used by the paint and by the inset in onMeasure so the thick line
     * stays inside the view.
     */
    private float mStrokeWidth = WIDTH_PROGRESS;
    private float mProgress = INITIAL_PROGRESS;
    private RectF mRectF = new RectF();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // STROKE makes drawArc paint only the outline, which gives a ring rather than a filled pie
        // slice.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    //***************************************************************************
    //                                 Override Methods                          *
    //***************************************************************************
    // Create the circle and modify the angle
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Maps progress onto degrees: 50 of 100 gives 360 * 50 / 100 = 180, a half ring. Float
        // arithmetic keeps the in-between frames of an animation smooth.
        float angle = ANGLE_PROGRESS * mProgress / MAX_PROGRESS;
        // A negative sweep draws counterclockwise from 270 degrees, which is the top of the
        // circle. With useCenter false, no lines are drawn to the centre.
        canvas.drawArc(mRectF, START_ANGLE_PROGRESS, -angle, false, mPaint);
    }

    // Setup the views
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Uses the smaller side for both dimensions so the view is square and the arc is a circle,
        // not an oval.
        int minD = Math.min(width, height);
        setMeasuredDimension(minD, minD);

        // The stroke is centred on the arc path, so the bounds are inset by half its width. With
        // width 10 and side 200 the rect spans 5 to 195, and no part of the line is clipped.
        float offset = ZERO_INT + mStrokeWidth / 2;
        float size = minD - mStrokeWidth / 2;
        mRectF.set(offset, offset, size, size);
    }

    public void setProgressWithAnimation(float progress) {
        // The animator calls setProgress on each frame through this property name, so renaming the
        // setter stops the animation.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "progress", progress);
        animation.setDuration(DURATION_PROGRESS);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    //***************************************************************************
    //                                 Public Method                             *
    //***************************************************************************
    // The animator reads its start value here, so it runs on from the progress shown.
    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // Requests a redraw so onDraw picks up the new value. Without it, neither a direct nor an
        // animated change would appear.
        invalidate();
    }
}
