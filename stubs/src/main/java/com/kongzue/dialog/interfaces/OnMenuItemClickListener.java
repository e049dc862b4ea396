// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): told the text and index of the BottomMenu item chosen.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
