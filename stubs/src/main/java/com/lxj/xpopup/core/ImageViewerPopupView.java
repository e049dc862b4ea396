// Stand-in for XPopup 2.x (com.lxj.xpopup): the full-window image viewer (XPopup.Builder.asImageViewer): one
// page per url, swiped sideways, each page's view built by the XPopupImageLoader; a thumbnail snapshot is handed
// to the loader so the page can show it while the full image loads.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's viewer, which grows the image out of the thumbnail (srcView) and can show a
 * page indicator and a save button, this stub only scales and fades a pager of pages in over a
 * black background.
 */
public class ImageViewerPopupView extends BasePopupView {
    public OnImageViewerLongPressListener longPressListener;
    protected final List<Object> urls = new ArrayList<>();
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected ImageView srcView;
    protected int position;
    protected ViewPager pager;
    protected PhotoView snapshotView;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        setSrcView(srcView, 0);
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    /**
     * This stub only stores the listener, while the library calls it when a page is long-pressed.
     */
    public ImageViewerPopupView setLongPressListener(OnImageViewerLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    /** The thumbnail that now stands for the shown page. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected void applyContentLayout(LayoutParams params) {
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    @Override
    protected void onCreate() {
        snapshotView = new PhotoView(getContext());
        snapshotView.setTag(position);
        if (imageLoader != null && position < urls.size()) {
            imageLoader.loadSnapshot(urls.get(position), snapshotView, srcView);
        }
        pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                FrameLayout frame = new FrameLayout(container.getContext());
                ProgressBar progressBar = new ProgressBar(container.getContext());
                progressBar.setVisibility(View.GONE);
                if (imageLoader != null) {
                    View view = imageLoader.loadImage(page, urls.get(page), ImageViewerPopupView.this, snapshotView, progressBar);
                    frame.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                frame.addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                container.addView(frame);
                return frame;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
            }
        });
        pager.setCurrentItem(position, false);
        contentFrame.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
