// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup whose content sits below its anchor (atView), or above it
// with popupPosition(Top) or when there is no room below; left-aligned to the anchor, or centred on it with
// isCenterHorizontal. offsetX moves it right, offsetY away from the anchor; it is kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    /** Whether the content went above the anchor at the last layout. */
    protected boolean isShowUp;

    public AttachPopupView(Context context) {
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
        Rect anchor = anchorRect();
        if (anchor == null) return;
        int w = contentFrame.getMeasuredWidth();
        int h = contentFrame.getMeasuredHeight();
        int[] xy = place(anchor, w, h);
        int x = Math.max(0, Math.min(xy[0], getWidth() - w));
        int y = Math.max(0, Math.min(xy[1], getHeight() - h));
        contentFrame.layout(x, y, x + w, y + h);
        onPlaced(anchor, x, y);
    }

    /** The anchor's bounds in this view's coordinates; null without an anchor. */
    protected Rect anchorRect() {
        if (popupInfo == null || popupInfo.atView == null) return null;
        int[] a = new int[2];
        int[] me = new int[2];
        popupInfo.atView.getLocationInWindow(a);
        getLocationInWindow(me);
        int l = a[0] - me[0];
        int t = a[1] - me[1];
        return new Rect(l, t, l + popupInfo.atView.getWidth(), t + popupInfo.atView.getHeight());
    }

    /** Top-left corner of content of size w x h for the anchor. */
    protected int[] place(Rect anchor, int w, int h) {
        PopupPosition position = popupInfo.popupPosition;
        isShowUp = position == PopupPosition.Top
                || (position != PopupPosition.Bottom && anchor.bottom + popupInfo.offsetY + h > getHeight()
                && anchor.top - popupInfo.offsetY - h >= 0);
        int y = isShowUp ? anchor.top - popupInfo.offsetY - h : anchor.bottom + popupInfo.offsetY;
        int x;
        if (popupInfo.isCenterHorizontal) {
            x = anchor.centerX() - w / 2 + popupInfo.offsetX;
        } else if (anchor.left + w > getWidth()) {
            x = anchor.right - w + popupInfo.offsetX;
        } else {
            x = anchor.left + popupInfo.offsetX;
        }
        return new int[]{x, y};
    }

    /** Called after each placement, with the content's final top-left corner. */
    protected void onPlaced(Rect anchor, int x, int y) {
    }
}
