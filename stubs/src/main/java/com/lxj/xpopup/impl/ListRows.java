// Part of the XPopup 2.x stand-in (com.lxj.xpopup): the rows of the built-in list popups, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListRows {
    private ListRows() {
    }

    static int textColor(boolean dark) {
        return dark ? Color.WHITE : 0xFF333333;
    }

    static int backgroundColor(boolean dark) {
        return dark ? 0xFF262626 : Color.WHITE;
    }

    static GradientDrawable background(Context context, boolean dark, float[] radii) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor(dark));
        d.setCornerRadii(radii);
        return d;
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Adds one row per text; a tap tells the listener and, with autoDismiss, closes the popup. */
    static void addRows(final BasePopupView popup, LinearLayout list, final String[] data, int[] iconIds,
                        boolean dark, int gravity, final OnSelectListener listener) {
        Context context = list.getContext();
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextColor(textColor(dark));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(gravity | Gravity.CENTER_VERTICAL);
            row.setPadding(dp(context, 16), 0, dp(context, 16), 0);
            row.setMinHeight(dp(context, 48));
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(context, 8));
            }
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                if (popup.popupInfo == null || popup.popupInfo.autoDismiss) popup.dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
