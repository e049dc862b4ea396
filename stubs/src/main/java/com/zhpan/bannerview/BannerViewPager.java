// Stand-in for BannerViewPager (com.github.zhpanvip:BannerViewPager), which the registry does not serve. Written
// from the app's calls only; it hands paging to ViewPager2.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.constants.PageStyle;

import java.util.List;

/**
 * Pages made by a BaseBannerAdapter in a ViewPager2, with dots for the pages, optional auto play (looping back
 * to the first page), and a multi-page style that shows the neighbours revealWidth wide, scaled down.
 */
public class BannerViewPager<T> extends FrameLayout {
    /**
     * The interval is fixed in this stub, while the library lets callers set the auto-play
     * interval.
     */
    private static final long INTERVAL_MS = 3000;

    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T> mAdapter;
    private boolean mCanLoop = true;
    private boolean mAutoPlay = true;
    private int mPageStyle = PageStyle.NORMAL;
    private int mRevealWidth;
    private int mPageMargin;
    private boolean mIndicatorVisible = true;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                // With looping on, this stub jumps from the last page back to page 0, scrolling
                // through every page in between, and manual swipes never wrap. The library instead
                // wraps pages seamlessly in both directions.
                int next = mViewPager.getCurrentItem() + 1;
                if (next < count) mViewPager.setCurrentItem(next);
                else if (mCanLoop) mViewPager.setCurrentItem(0);
            }
            mHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorVisible = visibility == View.VISIBLE;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    /** Visible width of each neighbour page in the multi-page styles, in pixels. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    /** Shows list with the adapter and settings given before. */
    public void create(List<? extends T> list) {
        if (mAdapter == null) throw new IllegalStateException("setAdapter before create");
        mAdapter.setData(list);
        mViewPager.setAdapter(mAdapter);
        applyPageStyle();
        startLoop();
    }

    public void insertItem(int position, T item) {
        if (mAdapter == null) return;
        mAdapter.mList.add(position, item);
        mAdapter.notifyItemInserted(position);
        invalidate();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item, false);
    }

    private void startLoop() {
        mHandler.removeCallbacks(mNextPage);
        if (mAutoPlay && mAdapter != null && mAdapter.getItemCount() > 1) mHandler.postDelayed(mNextPage, INTERVAL_MS);
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mNextPage);
    }

    private void applyPageStyle() {
        RecyclerView pages = (RecyclerView) mViewPager.getChildAt(0);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (mPageStyle != PageStyle.NORMAL) {
            int side = mRevealWidth + mPageMargin;
            pages.setPadding(side, 0, side, 0);
            pages.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(1);
            if (mPageMargin > 0) transformer.addTransformer(new MarginPageTransformer(mPageMargin));
            if (mPageStyle == PageStyle.MULTI_PAGE_SCALE) {
                transformer.addTransformer((page, position) -> {
                    float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                    page.setScaleY(scale);
                });
            }
        } else {
            pages.setPadding(0, 0, 0, 0);
            if (mPageMargin > 0) transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        }
        mViewPager.setPageTransformer(transformer);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * This stub always draws the dots as white circles at the bottom centre. The library's
     * indicator can be styled, placed and coloured through its own setters, and this stub offers
     * none of them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (!mIndicatorVisible || count < 2) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float startX = getWidth() / 2f - (count - 1) * gap / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            mDotPaint.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(startX + i * gap, y, radius, mDotPaint);
        }
    }
}
