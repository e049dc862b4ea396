// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** One bar per entry from zero to its value, value texts above (or below, for negatives). */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    private float[] barRect(BarEntry e, float barWidth) {
        float y = e.getY() * mAnimator.getPhaseY();
        return new float[]{mChart.getPixelX(e.getX() - barWidth / 2f), mChart.getPixelY(Math.max(y, 0f)),
                mChart.getPixelX(e.getX() + barWidth / 2f), mChart.getPixelY(Math.min(y, 0f))};
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] r = barRect(set.getEntryForIndex(i), data.getBarWidth());
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(r[0], r[1], r[2], r[3], mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getData();
        float gap = Utils.convertDpToPixel(4f);
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            applyValueTextStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] r = barRect(e, data.getBarWidth());
                float y = e.getY() >= 0 ? r[1] - gap : r[3] + gap - mValuePaint.ascent();
                // Asks the formatter for getPointLabel where the library asks getBarLabel, so a
                // formatter that overrides only one of them gives different bar texts here.
                drawValue(c, set.getValueFormatter().getPointLabel(e), (r[0] + r[2]) / 2f, y, set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getData();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (Highlight h : indices) {
            BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXValue(h.getX());
            if (e == null) continue;
            // Unlike the library, this does not call setDraw with the bar's top centre, so the
            // highlight's getDrawX and getDrawY keep whatever they held before.
            float[] r = barRect(e, data.getBarWidth());
            int color = set.getHighLightColor();
            mRenderPaint.setColor(Color.argb(120, Color.red(color), Color.green(color), Color.blue(color)));
            c.drawRect(r[0], r[1], r[2], r[3], mRenderPaint);
        }
    }
}
