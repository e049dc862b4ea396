// Stand-in for XPopup 2.x (com.lxj.xpopup): the listener of the built-in list popups.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
