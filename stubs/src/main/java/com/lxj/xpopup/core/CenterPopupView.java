// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup whose content sits in the middle of the window, at most four
// fifths of its width unless the builder gives a maxWidth.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    @Override
    protected void applyContentLayout(LayoutParams params) {
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }
}
