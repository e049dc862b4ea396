// Stand-in for XPopup 2.x (com.lxj.xpopup): which side of its anchor (or of the window) a popup takes.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
