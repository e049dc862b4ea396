// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** Lines through the entries (straight, stepped or curved), the fill below, circles and value texts. */
public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;
    protected final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Pixel positions of the entries the x animation has reached so far. */
    protected List<PointF> visiblePoints(LineDataSet set) {
        List<PointF> points = new ArrayList<>();
        float minX = mChart.getXAxis().getAxisMinimum();
        float maxX = minX + (mChart.getXAxis().getAxisMaximum() - minX) * mAnimator.getPhaseX();
        for (Entry e : set.getEntries()) {
            // Cuts by x value across the axis range and always keeps the first entry, where the
            // library cuts by entry index; entries are taken in list order.
            if (!points.isEmpty() && e.getX() > maxX) break;
            points.add(new PointF(mChart.getPixelX(e.getX()), mChart.getPixelY(e.getY() * mAnimator.getPhaseY())));
        }
        return points;
    }

    protected Path linePath(LineDataSet set, List<PointF> p) {
        Path path = new Path();
        path.moveTo(p.get(0).x, p.get(0).y);
        for (int i = 1; i < p.size(); i++) {
            PointF prev = p.get(i - 1);
            PointF cur = p.get(i);
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(cur.x, prev.y);
                    path.lineTo(cur.x, cur.y);
                    break;
                case HORIZONTAL_BEZIER: {
                    float cx = (prev.x + cur.x) / 2f;
                    path.cubicTo(cx, prev.y, cx, cur.y, cur.x, cur.y);
                    break;
                }
                case CUBIC_BEZIER: {
                    PointF before = p.get(Math.max(0, i - 2));
                    PointF next = p.get(Math.min(p.size() - 1, i + 1));
                    float k = 0.2f;
                    path.cubicTo(prev.x + (cur.x - before.x) * k, prev.y + (cur.y - before.y) * k,
                            cur.x - (next.x - prev.x) * k, cur.y - (next.y - prev.y) * k, cur.x, cur.y);
                    break;
                }
                default:
                    path.lineTo(cur.x, cur.y);
            }
        }
        return path;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            List<PointF> points = visiblePoints(set);
            Path path = linePath(set, points);
            if (set.isDrawFilledEnabled()) drawFill(c, set, path, points);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(path, mRenderPaint);
            if (set.isDrawCirclesEnabled()) drawCircles(c, set, points);
        }
    }

    protected void drawFill(Canvas c, LineDataSet set, Path line, List<PointF> points) {
        float axisMin = mChart.getAxisLeft().getAxisMinimum();
        float axisMax = mChart.getAxisLeft().getAxisMaximum();
        // Fills down to zero, clamped into the left axis range, whereas the library's default fill
        // formatter uses the axis bottom for data that does not cross zero.
        float fillY = mChart.getPixelY(Math.max(axisMin, Math.min(axisMax, 0f)));
        Path fill = new Path(line);
        fill.lineTo(points.get(points.size() - 1).x, fillY);
        fill.lineTo(points.get(0).x, fillY);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            int color = set.getFillColor();
            mRenderPaint.setColor(Color.argb(set.getFillAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
            c.drawPath(fill, mRenderPaint);
        }
    }

    protected void drawCircles(Canvas c, LineDataSet set, List<PointF> points) {
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        float hole = Utils.convertDpToPixel(set.getCircleHoleRadius());
        mCirclePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            mCirclePaint.setColor(set.getCircleColor(i));
            c.drawCircle(p.x, p.y, radius, mCirclePaint);
            if (set.isDrawCircleHoleEnabled() && hole < radius) {
                mCirclePaint.setColor(set.getCircleHoleColor());
                c.drawCircle(p.x, p.y, hole, mCirclePaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            applyValueTextStyle(set);
            List<PointF> points = visiblePoints(set);
            // Lifts the text by the circle radius plus 4 dp, or by 4 dp without circles, where the
            // library lifts it by 1.75 times the radius, halved without circles.
            float lift = (set.isDrawCirclesEnabled() ? Utils.convertDpToPixel(set.getCircleRadius()) : 0f)
                    + Utils.convertDpToPixel(4f);
            for (int i = 0; i < points.size(); i++) {
                String text = set.getValueFormatter().getPointLabel(set.getEntryForIndex(i));
                drawValue(c, text, points.get(i).x, points.get(i).y - lift, set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getData();
        for (Highlight h : indices) {
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            // Unlike the library, the lines sit at the highlight's own x and y, not snapped to an
            // entry or scaled by the y animation, and setDraw is not called.
            float x = mChart.getPixelX(h.getX());
            float y = mChart.getPixelY(h.getY());
            mHighlightPaint.setColor(set.getHighLightColor());
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }
}
