// Stand-in for XPopup 2.x (com.lxj.xpopup): a bubble popup beside its anchor, to the right of it, or to the left
// with popupPosition(Left) or when there is no room on the right; vertically centred on it, offsetY moving it down.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import com.lxj.xpopup.enums.PopupPosition;

public class BubbleHorizontalAttachPopupView extends BubbleAttachPopupView {
    private boolean onLeft;

    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void applyContentLayout(LayoutParams params) {
        super.applyContentLayout(params);
        setArrowSide(popupInfo.popupPosition == PopupPosition.Left ? Gravity.RIGHT : Gravity.LEFT);
    }

    @Override
    protected int[] place(Rect anchor, int w, int h) {
        PopupPosition position = popupInfo.popupPosition;
        onLeft = position == PopupPosition.Left
                || (position != PopupPosition.Right && anchor.right + popupInfo.offsetX + w > getWidth()
                && anchor.left - popupInfo.offsetX - w >= 0);
        int x = onLeft ? anchor.left - popupInfo.offsetX - w : anchor.right + popupInfo.offsetX;
        int y = anchor.centerY() - h / 2 + popupInfo.offsetY;
        return new int[]{x, y};
    }

    @Override
    protected void onPlaced(Rect anchor, int x, int y) {
        int side = onLeft ? Gravity.RIGHT : Gravity.LEFT;
        bubble.arrowCenter = anchor.centerY() - y;
        if (bubble.arrowSide != side) setArrowSide(side);
        bubble.invalidateSelf();
    }
}
