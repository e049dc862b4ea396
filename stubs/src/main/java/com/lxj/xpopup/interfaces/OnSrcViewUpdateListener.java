// Stand-in for XPopup 2.x (com.lxj.xpopup): tells the image viewer which thumbnail belongs to the page shown.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
