// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup whose content sits at (offsetX, offsetY) of the window, or
// centred across it with isCenterHorizontal.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import com.lxj.xpopup.enums.PopupAnimation;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void applyContentLayout(LayoutParams params) {
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupInfo == null) return;
        int w = contentFrame.getMeasuredWidth();
        int h = contentFrame.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? (getWidth() - w) / 2 + popupInfo.offsetX : popupInfo.offsetX;
        int y = popupInfo.offsetY;
        contentFrame.layout(x, y, x + w, y + h);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }
}
