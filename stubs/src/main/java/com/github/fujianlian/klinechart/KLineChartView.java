// Stand-in for the K-line chart library (com.github.fujianlian.klinechart), which the registry does not serve.
// Written from the app's calls only.
package com.github.fujianlian.klinechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.fujianlian.klinechart.formatter.DateFormatter;
import com.github.fujianlian.klinechart.formatter.IDateTimeFormatter;
import com.github.fujianlian.klinechart.formatter.ValueFormatter;

/**
 * Candles (or a close-price line) over a volume strip, on a grid with price and date labels. The newest candle
 * sits at the right once the candles fill the width; dragging pans into history, a tap selects a candle and
 * draws a cross-hair with its close price and date.
 */
public class KLineChartView extends FrameLayout {
    /** Unit of the shown period (分, 时, 日 or 月); DateFormatter picks its pattern from it. */
    public static String timeType = "分";

    /** Width of one grid column in pixels. */
    public int mColumnSpace;

    private static final int UP_COLOR = Color.rgb(3, 192, 135);
    private static final int DOWN_COLOR = Color.rgb(255, 84, 66);

    private KLineChartAdapter adapter;
    private IDateTimeFormatter dateTimeFormatter = new DateFormatter();
    private final ValueFormatter valueFormatter = new ValueFormatter();
    private final ProgressBar loadingView;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gridRows = 4;
    private int gridColumns = 4;
    private int selectedXLineColor = Color.GRAY;
    private int selectPointColor = Color.GRAY;
    private int infoTextColor = Color.WHITE;
    private boolean mainDrawLine = false;
    private final float pointWidth;
    private final float density;
    private float scrollOffset;
    private float phase = 1f;
    private int selectedIndex = -1;
    private float downX;
    private float lastX;
    private boolean moved;
    private final int touchSlop;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (selectedIndex >= getCount()) selectedIndex = -1;
            clampScroll();
            invalidate();
        }
    };

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        pointWidth = 8 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gridPaint.setColor(Color.rgb(221, 221, 221));
        gridPaint.setStrokeWidth(Math.max(1f, density / 2));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        linePaint.setColor(Color.rgb(76, 134, 205));
        selectPaint.setStrokeWidth(Math.max(1f, density / 2));
        tagPaint.setTextSize(10 * density);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(KLineChartAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        selectedIndex = -1;
        invalidate();
    }

    public void setDateTimeFormatter(IDateTimeFormatter formatter) {
        dateTimeFormatter = formatter;
        invalidate();
    }

    /** Colour of the price and date labels. */
    public void setMTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Colour of the text on the cross-hair tags. */
    public void setTextColor(int color) {
        infoTextColor = color;
        invalidate();
    }

    public void setSelectedXLineColor(int color) {
        selectedXLineColor = color;
        invalidate();
    }

    public void setSelectPointColor(int color) {
        selectPointColor = color;
        invalidate();
    }

    public void setGridRows(int rows) {
        gridRows = Math.max(1, rows);
        invalidate();
    }

    public void setGridColumns(int columns) {
        gridColumns = Math.max(1, columns);
        mColumnSpace = getWidth() / gridColumns;
        invalidate();
    }

    public void setGridLineColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    /** true: a line through the close prices instead of candles. */
    public void setMainDrawLine(boolean drawLine) {
        mainDrawLine = drawLine;
        invalidate();
    }

    /** Shows the loading spinner over the chart. */
    public void justShowLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /** Ends the loading state after data arrived. */
    public void refreshEnd() {
        hideLoading();
        invalidate();
    }

    /** Grows the candles from their middle over 300 ms. */
    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Whether the candles fill the whole width. */
    public boolean isFullScreen() {
        return getCount() * pointWidth >= getWidth();
    }

    /** The pan offset in pixels: 0 puts the newest candle at the right edge, more goes back in time. */
    @Override
    public void setScrollX(int value) {
        scrollOffset = value;
        clampScroll();
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private KLineEntity item(int index) {
        return (KLineEntity) adapter.getItem(index);
    }

    private void clampScroll() {
        float max = Math.max(0f, getCount() * pointWidth - getWidth());
        scrollOffset = Math.max(-getWidth() / 2f, Math.min(max, scrollOffset));
    }

    private float xOf(int index) {
        if (!isFullScreen()) return (index + 0.5f) * pointWidth;
        return getWidth() + scrollOffset - (getCount() - 1 - index + 0.5f) * pointWidth;
    }

    private int indexAt(float x) {
        int count = getCount();
        if (count == 0) return -1;
        int best = 0;
        for (int i = 1; i < count; i++) if (Math.abs(xOf(i) - x) < Math.abs(xOf(best) - x)) best = i;
        return best;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mColumnSpace = w / gridColumns;
        clampScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float labelRow = textPaint.getTextSize() + 4 * density;
        float chartBottom = getHeight() - labelRow;
        RectF main = new RectF(0, labelRow, width, labelRow + (chartBottom - labelRow) * 0.75f);
        RectF volume = new RectF(0, main.bottom + labelRow, width, chartBottom);
        drawGrid(canvas, main, volume);
        int count = getCount();
        if (count == 0) return;
        int first = -1;
        int last = -1;
        float maxPrice = -Float.MAX_VALUE;
        float minPrice = Float.MAX_VALUE;
        float maxQty = 0f;
        for (int i = 0; i < count; i++) {
            float x = xOf(i);
            if (x < -pointWidth || x > width + pointWidth) continue;
            if (first < 0) first = i;
            last = i;
            KLineEntity e = item(i);
            maxPrice = Math.max(maxPrice, mainDrawLine ? e.close : e.high);
            minPrice = Math.min(minPrice, mainDrawLine ? e.close : e.low);
            maxQty = Math.max(maxQty, e.qty);
        }
        if (first < 0) return;
        float pad = (maxPrice - minPrice) * 0.1f;
        if (pad == 0f) pad = Math.max(1e-6f, Math.abs(maxPrice) * 0.01f);
        maxPrice += pad;
        minPrice -= pad;
        // Only candles or a close-price line are drawn on the main chart. The fujianlian library
        // also draws moving-average or BOLL lines there and a child indicator chart (MACD, KDJ,
        // RSI, WR), and this stub has none of them.
        if (mainDrawLine) drawLine(canvas, main, first, last, minPrice, maxPrice);
        else drawCandles(canvas, main, first, last, minPrice, maxPrice);
        drawVolume(canvas, volume, first, last, maxQty);
        drawLabels(canvas, main, minPrice, maxPrice, chartBottom);
        if (selectedIndex >= 0 && selectedIndex < count) drawSelection(canvas, main, chartBottom, minPrice, maxPrice);
    }

    private float priceY(RectF main, float price, float min, float max) {
        float mid = (min + max) / 2f;
        float scaled = mid + (price - mid) * phase;
        return main.bottom - (scaled - min) / (max - min) * main.height();
    }

    private void drawGrid(Canvas canvas, RectF main, RectF volume) {
        for (int r = 0; r <= gridRows; r++) {
            float y = main.top + main.height() * r / gridRows;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        canvas.drawLine(0, volume.top, getWidth(), volume.top, gridPaint);
        canvas.drawLine(0, volume.bottom, getWidth(), volume.bottom, gridPaint);
        for (int c = 0; c <= gridColumns; c++) {
            float x = getWidth() * (float) c / gridColumns;
            canvas.drawLine(x, main.top, x, volume.bottom, gridPaint);
        }
    }

    private void drawCandles(Canvas canvas, RectF main, int first, int last, float min, float max) {
        float body = pointWidth * 0.7f;
        candlePaint.setStrokeWidth(Math.max(1f, density));
        for (int i = first; i <= last; i++) {
            KLineEntity e = item(i);
            float x = xOf(i);
            candlePaint.setColor(e.close >= e.open ? UP_COLOR : DOWN_COLOR);
            canvas.drawLine(x, priceY(main, e.high, min, max), x, priceY(main, e.low, min, max), candlePaint);
            float top = priceY(main, Math.max(e.open, e.close), min, max);
            float bottom = Math.max(top + 1f, priceY(main, Math.min(e.open, e.close), min, max));
            canvas.drawRect(x - body / 2, top, x + body / 2, bottom, candlePaint);
        }
    }

    private void drawLine(Canvas canvas, RectF main, int first, int last, float min, float max) {
        Path path = new Path();
        for (int i = first; i <= last; i++) {
            float y = priceY(main, item(i).close, min, max);
            if (i == first) path.moveTo(xOf(i), y);
            else path.lineTo(xOf(i), y);
        }
        canvas.drawPath(path, linePaint);
    }

    private void drawVolume(Canvas canvas, RectF volume, int first, int last, float maxQty) {
        if (maxQty <= 0f) return;
        float body = pointWidth * 0.7f;
        for (int i = first; i <= last; i++) {
            KLineEntity e = item(i);
            float x = xOf(i);
            candlePaint.setColor(e.close >= e.open ? UP_COLOR : DOWN_COLOR);
            float top = volume.bottom - e.qty / maxQty * volume.height() * 0.9f * phase;
            canvas.drawRect(x - body / 2, top, x + body / 2, volume.bottom, candlePaint);
        }
    }

    private void drawLabels(Canvas canvas, RectF main, float min, float max, float chartBottom) {
        textPaint.setTextAlign(Paint.Align.RIGHT);
        float gap = 2 * density;
        for (int r = 0; r <= gridRows; r++) {
            float y = main.top + main.height() * r / gridRows;
            float value = max - (max - min) * r / gridRows;
            canvas.drawText(valueFormatter.format(value), getWidth() - gap, r == gridRows ? y - gap : y - textPaint.ascent() + gap, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = chartBottom + gap - textPaint.ascent();
        for (int c = 0; c <= gridColumns; c++) {
            float x = getWidth() * (float) c / gridColumns;
            int index = indexAt(x);
            if (index < 0 || Math.abs(xOf(index) - x) > pointWidth) continue;
            String text = dateTimeFormatter.format(adapter.getDate(index));
            float half = textPaint.measureText(text) / 2f;
            canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, x)), baseline, textPaint);
        }
    }

    private void drawSelection(Canvas canvas, RectF main, float chartBottom, float min, float max) {
        KLineEntity e = item(selectedIndex);
        float x = xOf(selectedIndex);
        float y = priceY(main, e.close, min, max);
        selectPaint.setColor(selectedXLineColor);
        canvas.drawLine(x, main.top, x, chartBottom, selectPaint);
        canvas.drawLine(0, y, getWidth(), y, selectPaint);
        selectPaint.setColor(selectPointColor);
        canvas.drawCircle(x, y, 3 * density, selectPaint);
        drawTag(canvas, valueFormatter.format(e.close), getWidth(), y, Paint.Align.RIGHT);
        drawTag(canvas, dateTimeFormatter.format(adapter.getDate(selectedIndex)), x, chartBottom + textPaint.getTextSize() / 2 + 2 * density, Paint.Align.CENTER);
    }

    private void drawTag(Canvas canvas, String text, float x, float centerY, Paint.Align align) {
        float pad = 3 * density;
        float w = tagPaint.measureText(text) + pad * 2;
        float h = tagPaint.getTextSize() + pad * 2;
        float left = align == Paint.Align.RIGHT ? x - w : Math.max(0, Math.min(getWidth() - w, x - w / 2));
        tagPaint.setColor(selectedXLineColor);
        canvas.drawRect(left, centerY - h / 2, left + w, centerY + h / 2, tagPaint);
        tagPaint.setColor(infoTextColor);
        tagPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, left + pad, centerY - (tagPaint.ascent() + tagPaint.descent()) / 2, tagPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(event.getX() - downX) > touchSlop) moved = true;
                if (moved) {
                    if (selectedIndex >= 0) {
                        selectedIndex = indexAt(event.getX());
                    } else if (isFullScreen()) {
                        scrollOffset += event.getX() - lastX;
                        clampScroll();
                    }
                    lastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A plain tap toggles the cross-hair in this stub, and there is no pinch zoom. The
                // library selects a candle on long press and scales the candle width with a pinch
                // gesture.
                if (!moved) {
                    int index = indexAt(event.getX());
                    selectedIndex = selectedIndex == index ? -1 : index;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
