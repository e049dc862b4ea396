// Stand-in for XPopup 2.x (com.lxj.xpopup): the drawer that holds a DrawerPopupView's panel; close() slides the
// drawer away, which dismisses its popup.
package com.lxj.xpopup.widget;

import com.lxj.xpopup.core.BasePopupView;

public class PopupDrawerLayout {
    private final BasePopupView popup;

    public PopupDrawerLayout(BasePopupView popup) {
        this.popup = popup;
    }

    public void close() {
        popup.dismiss();
    }
}
