// Stand-in for FloatMenu (com.noober.menu): a small menu of text items that opens at a screen point (a
// PopupWindow); choosing an item closes it and reports the item's view and position.
package com.noober.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class FloatMenu extends PopupWindow {
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private final Context context;
    private final View anchor;
    private final LinearLayout menuLayout;
    private OnItemClickListener onItemClickListener;

    public FloatMenu(Context context, View anchor) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        menuLayout.setBackground(bg);
        setContentView(menuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new GradientDrawable());
    }

    public void items(String... items) {
        menuLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setTextColor(0xFF333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setMinWidth(dp(120));
            item.setMinHeight(dp(44));
            item.setPadding(dp(16), 0, dp(16), 0);
            item.setOnClickListener(v -> {
                dismiss();
                if (onItemClickListener != null) onItemClickListener.onClick(v, position);
            });
            menuLayout.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Opens the menu with its top-left corner at the screen point, moved inside the screen when it would overflow. */
    public void show(Point point) {
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int x = Math.max(0, Math.min(point.x, screenWidth - menuLayout.getMeasuredWidth()));
        int y = point.y + menuLayout.getMeasuredHeight() > screenHeight ? point.y - menuLayout.getMeasuredHeight() : point.y;
        showAtLocation(anchor, Gravity.TOP | Gravity.START, x, Math.max(0, y));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
