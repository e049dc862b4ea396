// Stand-in for BGABanner (cn.bingoogolapple:bga-banner). The served 2.1.7 is built on the old support library's
// ViewPager, which this AndroidX build cannot use, so this is written from the app's calls on AndroidX's
// ViewPager: pages from given views, or from models that an Adapter fills into image views (those pages
// turn by themselves every few seconds, looping); a tap on a page goes to the Delegate; dots show the page.
package cn.bingoogolapple.bgabanner;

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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL_MS = 3000;

    /** Fills a page's view with its model. */
    public interface Adapter {
        void fillBannerItem(BGABanner banner, View itemView, Object model, int position);
    }

    /** Hears a tap on a page. */
    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }

    private final ViewPager mViewPager;
    private final List<View> mViews = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlay;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mViews.size();
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };
    private final PagerAdapter mPages = new PagerAdapter() {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            Object model = position < mModels.size() ? mModels.get(position) : null;
            if (mAdapter != null) mAdapter.fillBannerItem(BGABanner.this, view, model, position);
            view.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onBannerItemClick(BGABanner.this, v, model, position);
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    /**
     * The banner's own XML attributes (auto play, its interval, the indicator's look) are never
     * read here, since attrs goes only to FrameLayout, unlike BGABanner, which reads them from its
     * styleable; auto play and its three-second interval depend only on which setData is called.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mPages);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Pages that are these views, as they are (no auto play). */
    public void setData(List<View> views) {
        mModels.clear();
        show(views, false);
    }

    /** One image page per model, filled by the Adapter; they auto play. tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        mModels.clear();
        List<View> views = new ArrayList<>();
        if (models != null) {
            mModels.addAll(models);
            for (int i = 0; i < models.size(); i++) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                views.add(image);
            }
        }
        show(views, true);
    }

    private void show(List<View> views, boolean autoPlay) {
        mViews.clear();
        if (views != null) mViews.addAll(views);
        mPages.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        mAutoPlay = autoPlay;
        restartAutoPlay();
        invalidate();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mPages.notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item, true);
    }

    private void restartAutoPlay() {
        mHandler.removeCallbacks(mNextPage);
        if (mAutoPlay && mViews.size() > 1 && isAttachedToWindow()) mHandler.postDelayed(mNextPage, AUTO_PLAY_INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    /**
     * The page dots are plain circles drawn here, white for the current page and half-transparent
     * for the rest, unlike BGABanner, which draws its indicator from the drawables set in its
     * attributes.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mViews.size();
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density;
        float gap = 10 * density;
        float startX = getWidth() / 2f - (count - 1) * gap / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            mDotPaint.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(startX + i * gap, y, 3 * density, mDotPaint);
        }
    }
}
