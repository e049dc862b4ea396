// Stand-in for XPopup 2.x (com.lxj.xpopup): told the shown rectangle whenever a PhotoView zooms or pans.
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
