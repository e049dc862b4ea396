// Stand-in for XPopup 2.x (com.lxj.xpopup): the image loader the image viewer hands its pages to.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import java.io.File;

public interface XPopupImageLoader {
    /** Fills the snapshot view that stands over the thumbnail while the full image loads. */
    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    /** Builds and fills the view of one page. */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    /** The downloaded file of an image; blocks, so called off the main thread. */
    File getImageFile(Context context, Object uri);
}
