// Stand-in for XPopup 2.x (com.lxj.xpopup): the built-in bottom list (XPopup.Builder.asBottomList): an optional
// title over one row per text; a tap reports (position, text).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        boolean dark = popupInfo.isDarkTheme;
        float r = ListRows.dp(context, 12);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackground(ListRows.background(context, dark, new float[]{r, r, r, r, 0, 0, 0, 0}));
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(ListRows.textColor(dark));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setMinHeight(ListRows.dp(context, 52));
            column.addView(titleView);
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ListRows.addRows(this, rows, data, null, dark, Gravity.CENTER_HORIZONTAL, selectListener);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        column.addView(scroll);
        contentFrame.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
