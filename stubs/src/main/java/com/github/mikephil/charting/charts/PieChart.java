// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/** A pie or ring of slices sized by their share of the total; a tap selects a slice. */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    /**
     * The flag is only stored: no touch here rotates the pie, and the angle stays at 270 degrees,
     * whereas in MPAndroidChart dragging turns the pie when rotation is enabled.
     */
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** In percent of the radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /** Value texts show each slice's percent of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    public MPPointF getCenterCircleBox() {
        return new MPPointF(mCircleBox.centerX(), mCircleBox.centerY());
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    @Override
    protected void calculateOffsets() {
        float left = mExtraLeftOffset + getPaddingLeft();
        float top = mExtraTopOffset + getPaddingTop();
        float right = mExtraRightOffset + getPaddingRight();
        float bottom = mExtraBottomOffset + getPaddingBottom();
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set != null && set.isHighlightEnabled() ? Utils.convertDpToPixel(set.getSelectionShift()) : 0f;
        // No room is kept for the legend here, unlike the library, which shrinks the pie's area to
        // fit a legend drawn outside it.
        float radius = Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - shift);
        MPPointF center = mViewPortHandler.getContentCenter();
        mCircleBox.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        calcAngles();
    }

    private void calcAngles() {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData == null ? 0f : mData.getYValueSum();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            mDrawAngles[i] = sum == 0f ? 0f : Math.abs(e.getValue()) / sum * 360f;
            total += mDrawAngles[i];
            mAbsoluteAngles[i] = total;
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) return null;
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        if (Math.hypot(x - cx, y - cy) > getRadius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float relative = ((angle - mRotationAngle) % 360f + 720f) % 360f / mAnimator.getPhaseY();
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > relative) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        int index = (int) h.getX();
        float radius = getRadius();
        // Without a hole the marker sits at 0.6 of the radius in this stub, whereas the library
        // places it at 0.64, the radius minus 3.6 tenths of it; with a hole both use the middle of
        // the ring.
        float distance = mDrawHole ? (radius + radius * mHoleRadiusPercent / 100f) / 2f : radius * 0.6f;
        float mid = mRotationAngle + (mAbsoluteAngles[index] - mDrawAngles[index] / 2f) * mAnimator.getPhaseY();
        double rad = Math.toRadians(mid);
        return new float[]{(float) (mCircleBox.centerX() + distance * Math.cos(rad)),
                (float) (mCircleBox.centerY() + distance * Math.sin(rad))};
    }

    /** Whether slice index is selected, so the renderer moves it out. */
    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }
}
