// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which the registry does not serve.
// Written from the app's calls only.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal track from min to max with tickCount evenly spaced ticks; dragging the thumb sets the
 * progress (snapped to the ticks when there are any) and reports it to the listener.
 */
public class IndicatorSeekBar extends View {
    /**
     * The minimum is fixed at 0 in this stub, while the library's bar also lets callers set a
     * minimum of its own.
     */
    private final float mMin = 0f;
    private float mMax = 100f;
    private float mProgress = 0f;
    private int mTickCount = 0;
    private OnSeekChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTrackColor = Color.rgb(210, 210, 210);
    private final int mProgressColor;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        TypedValue accent = new TypedValue();
        mProgressColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : Color.DKGRAY;
    }

    public float getMax() {
        return mMax;
    }

    public void setMax(float max) {
        mMax = Math.max(mMin, max);
        mProgress = Math.min(mProgress, mMax);
        invalidate();
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
    }

    /** Number of ticks, ends included; 0 means a continuous bar. */
    public void setTickCount(int tickCount) {
        mTickCount = tickCount < 2 ? 0 : tickCount;
        setProgress(snap(mProgress));
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return mListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private float snap(float value) {
        if (mTickCount < 2 || mMax <= mMin) return value;
        float step = (mMax - mMin) / (mTickCount - 1);
        return mMin + Math.round((value - mMin) / step) * step;
    }

    private float trackLeft() {
        return getPaddingLeft() + 8 * mDensity;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 8 * mDensity;
    }

    private float xOf(float value) {
        float range = mMax - mMin;
        return trackLeft() + (range <= 0 ? 0 : (value - mMin) / range) * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(24 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * This stub draws only the track, the tick dots and the thumb. The library's bar can also show
     * an indicator and tick texts, and this stub draws neither.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = xOf(mProgress);
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(mTrackColor);
        canvas.drawLine(thumbX, y, trackRight(), y, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawLine(trackLeft(), y, thumbX, y, mPaint);
        for (int i = 0; i < mTickCount; i++) {
            float value = mMin + (mMax - mMin) * i / (mTickCount - 1);
            mPaint.setColor(value <= mProgress ? mProgressColor : mTrackColor);
            canvas.drawCircle(xOf(value), y, 3 * mDensity, mPaint);
        }
        mPaint.setColor(mProgressColor);
        canvas.drawCircle(thumbX, y, 7 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (mListener != null) mListener.onStopTrackingTouch(this);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        float value = snap(mMin + fraction * (mMax - mMin));
        if (value == mProgress) return;
        mProgress = value;
        invalidate();
        if (mListener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = mProgress;
            params.fromUser = true;
            mListener.onSeeking(params);
        }
    }
}
