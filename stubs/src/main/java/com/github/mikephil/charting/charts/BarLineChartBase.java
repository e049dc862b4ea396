// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and two y axes: works out the axis ranges and labels, maps values to pixels,
 * draws grid, axis lines and labels around what its renderer draws.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    /**
     * The default minimum offset is 10 dp in this stub, where MPAndroidChart's BarLineChartBase
     * defaults to 15 dp.
     */
    protected float mMinOffset = 10f;
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    @Override
    protected boolean highlightsWhileDragging() {
        return mDragEnabled;
    }

    /** The x range the axis spans; bar charts widen it by half a bar. */
    protected float[] getXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** The y range of the data; bar charts include zero. */
    protected float[] getYRange() {
        return new float[]{mData.getYMin(), mData.getYMax()};
    }

    /**
     * Every value is mapped through one axis: the left one, unless only the right one is enabled.
     * MPAndroidChart instead maps each data set through the axis named by its own AxisDependency,
     * and works out each axis range from the sets bound to it. Here both axes get the same range.
     */
    protected YAxis valueAxis() {
        return mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
    }

    @Override
    protected void calculateOffsets() {
        if (mData == null) return;
        float[] x = getXRange();
        float[] y = getYRange();
        mXAxis.computeAxis(x[0], x[1]);
        mAxisLeft.computeAxis(y[0], y[1]);
        mAxisRight.computeAxis(y[0], y[1]);
        float min = Utils.convertDpToPixel(mMinOffset);
        float left = mExtraLeftOffset + getPaddingLeft() + Math.max(min, yLabelSpace(mAxisLeft));
        float right = mExtraRightOffset + getPaddingRight() + Math.max(min, yLabelSpace(mAxisRight));
        float xLabels = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyLabelPaint(mXAxis);
            xLabels = Utils.calcTextHeight(mAxisLabelPaint) + Utils.convertDpToPixel(mXAxis.getYOffset());
        }
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean bottomLabels = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean topLabels = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        float top = mExtraTopOffset + getPaddingTop() + Math.max(min, topLabels ? xLabels : 0f);
        float bottom = mExtraBottomOffset + getPaddingBottom() + Math.max(min, bottomLabels ? xLabels : 0f);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float yLabelSpace(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        applyLabelPaint(axis);
        return mAxisLabelPaint.measureText(axis.getLongestLabel()) + Utils.convertDpToPixel(5f);
    }

    private void applyLabelPaint(com.github.mikephil.charting.components.AxisBase axis) {
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
    }

    public float getPixelX(float x) {
        float min = mXAxis.getAxisMinimum();
        float range = mXAxis.getAxisMaximum() - min;
        return mViewPortHandler.contentLeft() + (x - min) / range * mViewPortHandler.contentWidth();
    }

    public float getPixelY(float y) {
        YAxis axis = valueAxis();
        float min = axis.getAxisMinimum();
        float range = axis.getAxisMaximum() - min;
        return mViewPortHandler.contentBottom() - (y - min) / range * mViewPortHandler.contentHeight();
    }

    public float getXValueForPixel(float px) {
        float min = mXAxis.getAxisMinimum();
        float range = mXAxis.getAxisMaximum() - min;
        return min + (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * range;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float xValue = getXValueForPixel(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(xValue);
            if (e == null) continue;
            float px = getPixelX(e.getX());
            float py = getPixelY(e.getY());
            float distance = Math.abs(px - x) * 1000f + Math.abs(py - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
                best.setDraw(px, py);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{getPixelX(h.getX()), getPixelY(h.getY())};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        drawGridLines(canvas);
        super.drawChart(canvas);
        drawAxisLines(canvas);
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
    }

    private void drawGridLines(Canvas canvas) {
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getGridLineWidth()));
            for (float v : mXAxis.mEntries) {
                float px = getPixelX(v);
                canvas.drawLine(px, top, px, bottom, mGridPaint);
            }
        }
        // Only one y axis draws horizontal grid lines in this stub. MPAndroidChart draws grid
        // lines for the left and the right axis, each when it is enabled.
        YAxis axis = valueAxis();
        if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(axis.getGridColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
            for (float v : axis.mEntries) {
                float py = getPixelY(v);
                canvas.drawLine(left, py, right, py, mGridPaint);
            }
        }
        if (axis.isEnabled() && axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0 && axis.getAxisMaximum() >= 0) {
            mGridPaint.setColor(axis.getZeroLineColor());
            float py = getPixelY(0f);
            canvas.drawLine(left, py, right, py, mGridPaint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getAxisLineWidth()));
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(left, bottom, right, bottom, mGridPaint);
            }
            if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(left, top, right, top, mGridPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisLeft.getAxisLineColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(left, top, left, bottom, mGridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisRight.getAxisLineColor());
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(right, top, right, bottom, mGridPaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        applyLabelPaint(mXAxis);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float offset = Utils.convertDpToPixel(mXAxis.getYOffset());
        XAxis.XAxisPosition position = mXAxis.getPosition();
        // Only BOTTOM, TOP and BOTH_SIDED produce x labels here, so TOP_INSIDE and BOTTOM_INSIDE
        // show none. MPAndroidChart draws labels for those positions too, inside the content area.
        boolean bottom = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean top = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        int count = mXAxis.mEntries.length;
        for (int i = 0; i < count; i++) {
            String text = mXAxis.getFormattedLabel(i);
            if (text == null || text.isEmpty()) continue;
            float px = getPixelX(mXAxis.mEntries[i]);
            if (mXAxis.isAvoidFirstLastClipping() && (i == 0 || i == count - 1)) {
                float half = mAxisLabelPaint.measureText(text) / 2f;
                px = Math.max(px, mViewPortHandler.contentLeft() + half);
                px = Math.min(px, mViewPortHandler.contentRight() - half);
            }
            if (bottom) canvas.drawText(text, px, mViewPortHandler.contentBottom() + offset - metrics.ascent, mAxisLabelPaint);
            if (top) canvas.drawText(text, px, mViewPortHandler.contentTop() - offset - metrics.descent, mAxisLabelPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        applyLabelPaint(axis);
        // Y labels always sit outside the content area in this stub. MPAndroidChart can also place
        // them inside through YAxisLabelPosition.INSIDE_CHART.
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(5f);
        float x = left ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
        float center = -(mAxisLabelPaint.ascent() + mAxisLabelPaint.descent()) / 2f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            canvas.drawText(axis.getFormattedLabel(i), x, getPixelY(axis.mEntries[i]) + center, mAxisLabelPaint);
        }
    }
}
