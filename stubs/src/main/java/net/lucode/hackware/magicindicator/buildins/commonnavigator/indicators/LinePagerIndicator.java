// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve. Written
// from the app's calls only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/** A rounded line (in the theme's accent colour) under the selected title that slides with the page swipe. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** As wide as the title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** lineWidth wide. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mYOffset;
    private List<PositionData> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
        TypedValue accent = new TypedValue();
        mPaint.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : Color.DKGRAY);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    private float[] span(PositionData p) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return new float[]{p.mContentLeft, p.mContentRight};
            case MODE_EXACTLY:
                return new float[]{p.horizontalCenter() - mLineWidth / 2, p.horizontalCenter() + mLineWidth / 2};
            default:
                return new float[]{p.mLeft, p.mRight};
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty()) return;
        int index = Math.max(0, Math.min(mPositions.size() - 1, mPosition));
        int next = Math.min(mPositions.size() - 1, index + 1);
        float[] from = span(mPositions.get(index));
        float[] to = span(mPositions.get(next));
        float left = from[0] + (to[0] - from[0]) * mOffset;
        float right = from[1] + (to[1] - from[1]) * mOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        // The ends are rounded by half the line height, while the library draws square ends until
        // a round radius is set.
        canvas.drawRoundRect(mLineRect, mLineHeight / 2, mLineHeight / 2, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }
}
