/*
 * Draws a chart highlight marker as a filled rounded box with a pointer triangle in one colour,
 * with the inflated layout drawn inside the box. refreshContent first lets an optional listener
 * fill tvRate for the highlighted entry, then hands off to the superclass. draw places the box
 * above the touched point, or below it when there is too little room above. It also shifts the box
 * sideways near the chart's left or right edge so it stays inside the chart width, while the
 * triangle still points at the touch.
 */
package com.prinoren.app.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.prinoren.app.R;

public class CustomMarkerView extends MarkerView {

    /**
     * ARGB value shared by the box and the triangle.
     */
    private final int DEFAULT_INDICATOR_COLOR = 0xFFFF6A1B;
    /**
     * Pixel sizes converted once from dp in the constructor. Casting to int truncates, so 15dp at
     * density 2.75 gives 41px.
     */
    private final int ARROW_HEIGHT;
    private final int ARROW_WIDTH;
    private final float ARROW_OFFSET;
    private final float BG_CORNER ;
    private TextView tvRate ;
    private RefreshContentListener refreshContentListener;
    /**
     * Captured once in the constructor and final, so later text changes never alter the spacing it
     * adds.
     */
    private final int tvRateHeight;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        ARROW_HEIGHT = dp2px(10);
        ARROW_WIDTH = dp2px(15);
        ARROW_OFFSET = dp2px(2);
        BG_CORNER = dp2px(2);
        tvRate = findViewById(R.id.tvRate);
        tvRateHeight = tvRate.getHeight();
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Runs before super so the listener's text is in tvRate before the superclass handles the
        // new entry.
        if(refreshContentListener != null) refreshContentListener.setRefreshContent(e,highlight,tvRate);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the view horizontally and puts it above the point. The custom draw below does
        // its own placement, so this offset matters only on the superclass draw path taken when no
        // chart is attached.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart=getChartView();
        if(chart==null){
            super.draw(canvas,posX,posY);
            return;
        }
        // Two paints with identical settings are created on every draw call, one for the box and
        // one for the triangle.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(DEFAULT_INDICATOR_COLOR);

        Paint paintArrow = new Paint();
        paintArrow.setStyle(Paint.Style.FILL);
        paintArrow.setAntiAlias(true);
        paintArrow.setColor(DEFAULT_INDICATOR_COLOR);
        float w = getWidth();       //MarkerView设置的宽
        float h = getHeight();      //MarkerView设置的高

        // Saved so the many translations below can be undone in one step at the end.
        int cnt = canvas.save();
        canvas.translate(posX, posY);

        Path path=new Path();

        // Room above the point must cover the box height, the triangle height and half of
        // tvRateHeight. With less room, the box is drawn below the point.
        if(posY<ARROW_HEIGHT+h+tvRateHeight/2f){ // 顶部
            // Moves the origin down to the box's bottom edge, so the box spans y from -h to 0 in
            // this frame.
            canvas.translate(0,ARROW_HEIGHT+h+tvRateHeight/2f);


            if (posX > chart.getWidth() - (w / 2)) {  // 右边部分
                // Shifts left by how far a centred box would cross the right edge. For w=100,
                // chart width 300 and posX=280, the overflow is 50-20=30, so the box spans x 200
                // to 300 and its right edge meets the chart's.
                canvas.translate(-(w / 2 - (chart.getWidth() - posX)), 0);
                // The shift put the touch point at +overflow in this frame, so the triangle tip
                // starts there, nudged by ARROW_OFFSET. The base sits at -(h-BG_CORNER), inside
                // the box's rounded top.
                path.moveTo(w / 2 - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + h + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, -(h - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(h - BG_CORNER));
                path.moveTo(w / 2 - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + h + ARROW_OFFSET));
            } else if (posX > w / 2) {  // 轴中部分

                path.moveTo(0, -(ARROW_HEIGHT + h));
                path.lineTo(ARROW_WIDTH / 2f, -(h - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(h - BG_CORNER));
                path.lineTo(0, -(ARROW_HEIGHT + h));

            } else {   // 左边部分
                // Shifts right so the box's left edge lands at x 0. For w=100 and posX=20 the
                // shift is 30, and the tip is placed back at -30, under the touch.
                canvas.translate(w / 2 - posX, 0);
                path.moveTo(-(w / 2 - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + h + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, -(h - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(h - BG_CORNER));
                path.moveTo(-(w / 2 - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + h + ARROW_OFFSET));
            }
            RectF rect = new RectF(-(w / 2), -h, w / 2, 0);
            // The triangle is drawn first, so the box covers the part of the base inside it.
            canvas.drawPath(path, paintArrow);
            canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, paint);
            // Moves the origin to the box's top-left so the layout drawn next fills the box.
            canvas.translate(-(w / 2), -h);
        }else{ // 中间部分+底部
            // Moves the origin to the box's top edge above the point. With h=40, ARROW_HEIGHT=10
            // and tvRateHeight=0, a touch at y=200 gives a box from 150 to 190 and a tip at 200.
            canvas.translate(0,-h-ARROW_HEIGHT-tvRateHeight/2f);

            // Unlike the top branch, this branch tests the left edge before the right edge.
            if (posX < w / 2) {  // 左边部分
                canvas.translate(w / 2 - posX, 0);
                // Same horizontal shift as the top branch, but the offset is added, and the tip
                // points down at ARROW_HEIGHT+h.
                path.moveTo(-(w / 2 - posX) + ARROW_OFFSET, ARROW_HEIGHT + h + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, h - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, h - BG_CORNER);
                path.moveTo(-(w / 2 - posX) + ARROW_OFFSET, ARROW_HEIGHT + h + ARROW_OFFSET);
            } else if (posX > chart.getWidth() - (w / 2)) {  // 右边部分
                canvas.translate(-(w / 2 - (chart.getWidth() - posX)), 0);
                path.moveTo(w / 2 - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + h + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, h - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, h - BG_CORNER);
                path.moveTo(w / 2 - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + h + ARROW_OFFSET);

            } else {  // 轴中部分
                path.moveTo(0, ARROW_HEIGHT + h);
                path.lineTo(ARROW_WIDTH / 2f, h - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, h - BG_CORNER);
                path.moveTo(0, ARROW_HEIGHT + h);
            }
            // Box spans y 0 to h here, and the triangle hangs below it.
            RectF rect = new RectF(-(w / 2), 0, w / 2, h);
            canvas.drawPath(path, paintArrow);
            canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, paint);
            canvas.translate(-(w / 2), 0);
        }

        // View.draw renders the inflated layout, including tvRate, at the origin set above.
        draw(canvas);

        // Undoes every translation made in this call so the chart's later drawing is unaffected.
        canvas.restoreToCount(cnt);

    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setRefreshContentListener(RefreshContentListener refreshContentListener) {
        this.refreshContentListener = refreshContentListener;
    }

    /**
     * Lets the caller put its own text for the highlighted entry into tvRate, which is passed in
     * as tvContent.
     */
    public interface RefreshContentListener{
        void setRefreshContent(Entry e, Highlight highlight,TextView tvContent);
    }

}
