// Stand-in for XPopup 2.x (com.lxj.xpopup): a popup whose content is a full-height panel at the left edge of the
// window, or the right one with popupPosition(Right).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.PopupDrawerLayout;

public class DrawerPopupView extends BasePopupView {
    protected final PopupDrawerLayout drawerLayout = new PopupDrawerLayout(this);

    public DrawerPopupView(Context context) {
        super(context);
    }

    private boolean onRight() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected void applyContentLayout(LayoutParams params) {
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.MATCH_PARENT;
        params.gravity = onRight() ? Gravity.END : Gravity.START;
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return onRight() ? PopupAnimation.TranslateFromRight : PopupAnimation.TranslateFromLeft;
    }
}
