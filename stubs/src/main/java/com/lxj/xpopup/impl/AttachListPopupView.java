// Stand-in for XPopup 2.x (com.lxj.xpopup): the built-in list at an anchor (XPopup.Builder.asAttachList): one
// row per text, with its icon when iconIds gives one; a tap reports (position, text).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        boolean dark = popupInfo.isDarkTheme;
        float r = ListRows.dp(context, 6);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackground(ListRows.background(context, dark, new float[]{r, r, r, r, r, r, r, r}));
        ListRows.addRows(this, rows, data, iconIds, dark, Gravity.START, selectListener);
        contentFrame.addView(rows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
