// Stand-in for DslTabLayout (com.angcyo:DslTabLayout): the selected-tab indicator, a drawable drawn along
// the bottom of the selected tab, as wide as its text.
package com.angcyo.tablayout;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class DslTabIndicator {
    private final DslTabLayout tabLayout;
    private Drawable indicatorDrawable;
    private int indicatorHeight;

    public DslTabIndicator(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.indicatorHeight = Math.round(3 * tabLayout.getResources().getDisplayMetrics().density);
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        tabLayout.invalidate();
    }

    void draw(Canvas canvas, View tab) {
        if (indicatorDrawable == null) return;
        float width = tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight();
        if (tab instanceof TextView && ((TextView) tab).getText().length() > 0) {
            TextView text = (TextView) tab;
            width = Math.min(width, text.getPaint().measureText(text.getText().toString()));
        }
        int left = Math.round(tab.getLeft() + (tab.getWidth() - width) / 2);
        int bottom = tabLayout.getHeight() - tabLayout.getPaddingBottom();
        indicatorDrawable.setBounds(left, bottom - indicatorHeight, Math.round(left + width), bottom);
        indicatorDrawable.draw(canvas);
    }
}
