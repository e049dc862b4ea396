// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar), which the registry does not serve. Written from the
// app's calls only (single-thumb use).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A track from min to max with one thumb, evenly spaced step drawables along it and tick-mark texts under
 * the steps; dragging the thumb sets the value and reports it to the listener.
 */
public class RangeSeekBar extends View {
    private float mMin = 0f;
    private float mMax = 100f;
    private float mValue = 0f;
    private CharSequence[] mTickMarkTextArray;
    private final List<Drawable> mSteps = new ArrayList<>();
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTrackColor = Color.rgb(210, 210, 210);
    private final int mProgressColor;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        TypedValue accent = new TypedValue();
        mProgressColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : Color.DKGRAY;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRange(float min, float max) {
        mMin = Math.min(min, max);
        mMax = Math.max(min, max);
        mValue = Math.max(mMin, Math.min(mMax, mValue));
        invalidate();
    }

    public void setProgress(float value) {
        mValue = Math.max(mMin, Math.min(mMax, value));
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mValue, mValue, false);
    }

    public CharSequence[] getTickMarkTextArray() {
        return mTickMarkTextArray;
    }

    public void setTickMarkTextArray(CharSequence[] array) {
        mTickMarkTextArray = array;
        requestLayout();
        invalidate();
    }

    /** Drawables (resource ids) drawn at evenly spaced steps from min to max. */
    public void setStepsDrawable(List<Integer> drawableIds) {
        mSteps.clear();
        for (Integer id : drawableIds) mSteps.add(ContextCompat.getDrawable(getContext(), id));
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    private float trackLeft() {
        return getPaddingLeft() + 12 * mDensity;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 12 * mDensity;
    }

    private float trackY() {
        return getPaddingTop() + 12 * mDensity;
    }

    private float xOf(float value) {
        float range = mMax - mMin;
        return trackLeft() + (range <= 0 ? 0 : (value - mMin) / range) * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = 24 * mDensity + getPaddingTop() + getPaddingBottom();
        if (mTickMarkTextArray != null && mTickMarkTextArray.length > 0) height += mPaint.getFontSpacing() + 6 * mDensity;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float thumbX = xOf(mValue);
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(mTrackColor);
        canvas.drawLine(thumbX, y, trackRight(), y, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawLine(trackLeft(), y, thumbX, y, mPaint);
        int steps = mSteps.size();
        for (int i = 0; i < steps; i++) {
            Drawable d = mSteps.get(i);
            if (d == null) continue;
            float x = steps == 1 ? trackLeft() : trackLeft() + (trackRight() - trackLeft()) * i / (steps - 1);
            int half = Math.round(5 * mDensity);
            d.setBounds(Math.round(x) - half, Math.round(y) - half, Math.round(x) + half, Math.round(y) + half);
            d.draw(canvas);
        }
        if (mTickMarkTextArray != null && mTickMarkTextArray.length > 0) {
            int n = mTickMarkTextArray.length;
            float baseline = y + 12 * mDensity + 6 * mDensity - mPaint.ascent();
            mPaint.setColor(Color.GRAY);
            for (int i = 0; i < n; i++) {
                float x = n == 1 ? trackLeft() : trackLeft() + (trackRight() - trackLeft()) * i / (n - 1);
                canvas.drawText(mTickMarkTextArray[i].toString(), x, baseline, mPaint);
            }
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, y, 9 * mDensity, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawCircle(thumbX, y, 6 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this, true);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (mListener != null) mListener.onStopTrackingTouch(this, true);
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
        float value = mMin + fraction * (mMax - mMin);
        if (value == mValue) return;
        mValue = value;
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mValue, mValue, true);
    }
}
