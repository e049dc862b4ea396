// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): how a dialog shows one kind of text (size in sp, colour,
// gravity, bold), applied to a TextView.
package com.kongzue.dialog.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextInfo {
    private int fontSize = -1;
    private Integer fontColor;
    private int gravity = -1;
    private boolean bold;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    /** Applies what was set to the view. */
    public void applyTo(TextView view) {
        if (fontSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        if (fontColor != null) view.setTextColor(fontColor);
        if (gravity != -1) view.setGravity(gravity);
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
