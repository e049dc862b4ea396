// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Slices as arcs (rings when the chart has a hole), selected ones moved out, value texts in or beside them. */
public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    /** Middle angle of slice i in degrees, as drawn. */
    protected float sliceMidAngle(int i) {
        float[] drawAngles = mChart.getDrawAngles();
        float[] absolute = mChart.getAbsoluteAngles();
        return mChart.getRotationAngle() + (absolute[i] - drawAngles[i] / 2f) * mAnimator.getPhaseY();
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        PieDataSet set = data.getDataSet();
        if (set == null) return;
        float[] drawAngles = mChart.getDrawAngles();
        float radius = mChart.getRadius();
        float cx = mChart.getCircleBox().centerX();
        float cy = mChart.getCircleBox().centerY();
        float holeRadius = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float gap = radius > 0 ? (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / radius) : 0f;
        float phase = mAnimator.getPhaseY();
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount() && i < drawAngles.length; i++) {
            float sweep = drawAngles[i] * phase;
            if (sweep <= 0f) continue;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float shift = mChart.needsHighlight(i) && set.isHighlightEnabled()
                    ? Utils.convertDpToPixel(set.getSelectionShift()) : 0f;
            float sx = cx + shift * (float) Math.cos(mid);
            float sy = cy + shift * (float) Math.sin(mid);
            Path path = new Path();
            if (sweep >= 359.99f) {
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(sx, sy, radius, Path.Direction.CW);
                if (holeRadius > 0) path.addCircle(sx, sy, holeRadius, Path.Direction.CCW);
            } else {
                float drawSweep = Math.max(0f, sweep - gap);
                float start = angle + (sweep - drawSweep) / 2f;
                path.arcTo(new RectF(sx - radius, sy - radius, sx + radius, sy + radius), start, drawSweep, true);
                if (holeRadius > 0) {
                    path.arcTo(new RectF(sx - holeRadius, sy - holeRadius, sx + holeRadius, sy + holeRadius),
                            start + drawSweep, -drawSweep, false);
                } else {
                    path.lineTo(sx, sy);
                }
                path.close();
            }
            mRenderPaint.setColor(set.getColor(i));
            c.drawPath(path, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        PieDataSet set = data.getDataSet();
        if (set == null) return;
        boolean drawValues = set.isDrawValuesEnabled();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) return;
        applyValueTextStyle(set);
        float radius = mChart.getRadius();
        float cx = mChart.getCircleBox().centerX();
        float cy = mChart.getCircleBox().centerY();
        float holeRadius = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float inside = holeRadius > 0 ? (radius + holeRadius) / 2f : radius * 0.6f;
        float sum = data.getYValueSum();
        float[] drawAngles = mChart.getDrawAngles();
        float textCenter = -(mValuePaint.ascent() + mValuePaint.descent()) / 2f;
        for (int i = 0; i < set.getEntryCount() && i < drawAngles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (drawAngles[i] <= 0f) continue;
            double mid = Math.toRadians(sliceMidAngle(i));
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float value = mChart.isUsePercentValuesEnabled() && sum != 0f ? Math.abs(e.getValue()) / sum * 100f : e.getValue();
            String text = set.getValueFormatter().getPieLabel(value, e);
            String label = e.getLabel();
            if (drawValues && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                float startR = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float elbowR = radius + radius * set.getValueLinePart1Length();
                float x1 = cx + startR * cos, y1 = cy + startR * sin;
                float x2 = cx + elbowR * cos, y2 = cy + elbowR * sin;
                boolean right = cos >= 0;
                float x3 = x2 + (right ? 1 : -1) * radius * set.getValueLinePart2Length();
                mValueLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
                c.drawLine(x1, y1, x2, y2, mValueLinePaint);
                c.drawLine(x2, y2, x3, y2, mValueLinePaint);
                mValuePaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float pad = Utils.convertDpToPixel(3f) * (right ? 1 : -1);
                // Kept inside the chart when the line ends near its edge.
                float textWidth = mValuePaint.measureText(text);
                float x = right ? Math.min(x3 + pad, mChart.getWidth() - textWidth) : Math.max(x3 + pad, textWidth);
                drawValue(c, text, x, y2 + textCenter, set.getValueTextColor());
                mValuePaint.setTextAlign(Paint.Align.CENTER);
            } else if (drawValues) {
                drawValue(c, text, cx + inside * cos, cy + inside * sin + textCenter, set.getValueTextColor());
            }
            if (drawLabels && label != null && !label.isEmpty()) {
                float y = cy + inside * sin + textCenter + (drawValues ? mValuePaint.getTextSize() : 0f);
                c.drawText(label, cx + inside * cos, y, mEntryLabelsPaint);
            }
        }
    }

    /**
     * drawExtras draws nothing in this stub. MPAndroidChart's renderer draws the hole and the
     * center text here, so in this stub the hole is only the gap left inside the ring paths from
     * drawData, and no center text appears.
     */
    @Override
    public void drawExtras(Canvas c) {
    }

    /** Selected slices are drawn moved out in drawData. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
