// Stand-in for XPopup 2.x (com.lxj.xpopup): the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean isDarkTheme = false;
    public boolean isViewMode = false;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isRequestFocus = true;
    public boolean moveUpToKeyboard = true;
    public boolean hasStatusBar = true;
    public boolean autoDismiss = true;
    public PopupPosition popupPosition = null;
    public PopupAnimation popupAnimation = null;
    public int offsetX;
    public int offsetY;
    public int popupWidth;
    public int popupHeight;
    public int maxWidth;
    public int maxHeight;
    public int navigationBarColor;
}
