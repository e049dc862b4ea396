// Stand-in for XPopup 2.x (com.lxj.xpopup): an attach popup drawn as a bubble whose arrow points at the anchor
// (white, dark with isDarkTheme).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

public class BubbleAttachPopupView extends AttachPopupView {
    protected BubbleDrawable bubble;
    protected final int arrowSize;

    public BubbleAttachPopupView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        arrowSize = (int) (8 * density);
        bubble = new BubbleDrawable(0xFFFFFFFF, 6 * density, arrowSize);
        contentFrame.setBackground(bubble);
    }

    @Override
    protected void applyContentLayout(LayoutParams params) {
        super.applyContentLayout(params);
        if (popupInfo.isDarkTheme) {
            bubble = new BubbleDrawable(0xFF333333, 6 * getResources().getDisplayMetrics().density, arrowSize);
            contentFrame.setBackground(bubble);
        }
        setArrowSide(popupInfo.popupPosition == com.lxj.xpopup.enums.PopupPosition.Top ? Gravity.BOTTOM : Gravity.TOP);
    }

    /** Puts the arrow on a side and pads the content away from it. */
    protected void setArrowSide(int side) {
        bubble.arrowSide = side;
        contentFrame.setPadding(side == Gravity.LEFT ? arrowSize : 0, side == Gravity.TOP ? arrowSize : 0,
                side == Gravity.RIGHT ? arrowSize : 0, side == Gravity.BOTTOM ? arrowSize : 0);
    }

    @Override
    protected void onPlaced(Rect anchor, int x, int y) {
        int side = isShowUp ? Gravity.BOTTOM : Gravity.TOP;
        bubble.arrowCenter = anchor.centerX() - x;
        if (bubble.arrowSide != side) setArrowSide(side); // the padding change lays the popup out again
        bubble.invalidateSelf();
    }
}
