// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): makes a SpecialTextUnit tappable in its TextView. The
// TextView gets a movement method that reports the tap and shows the pressed colours while the finger is down.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {
    private final TextView textView;
    private final OnClickableSpanListener listener;
    private Integer normalTextColor;
    private Integer pressTextColor;
    private int normalBgColor = Color.TRANSPARENT;
    private int pressBgColor = Color.TRANSPARENT;
    private boolean underline;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
    }

    public SpecialClickableUnit setNormalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public SpecialClickableUnit setPressTextColor(int color) {
        pressTextColor = color;
        return this;
    }

    public SpecialClickableUnit setNormalBgColor(int color) {
        normalBgColor = color;
        return this;
    }

    public SpecialClickableUnit setPressBgColor(int color) {
        pressBgColor = color;
        return this;
    }

    public SpecialClickableUnit showUnderline() {
        underline = true;
        return this;
    }

    void applySpans(SpannableStringBuilder builder, int start, int end, final String text, final Integer unitTextColor) {
        builder.setSpan(new PressableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onClick(textView, text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Integer color = pressed && pressTextColor != null ? pressTextColor
                        : normalTextColor != null ? normalTextColor : unitTextColor;
                if (color != null) ds.setColor(color);
                ds.bgColor = pressed ? pressBgColor : normalBgColor;
                ds.setUnderlineText(underline);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null && !(textView.getMovementMethod() instanceof PressMovementMethod)) {
            textView.setMovementMethod(PressMovementMethod.INSTANCE);
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    abstract static class PressableSpan extends ClickableSpan {
        boolean pressed;
    }

    /** LinkMovementMethod that also marks the span under the finger as pressed. */
    static final class PressMovementMethod extends LinkMovementMethod {
        static final PressMovementMethod INSTANCE = new PressMovementMethod();
        private PressableSpan pressedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                pressedSpan = spanAt(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedSpan.pressed = true;
                    widget.invalidate();
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (pressedSpan != null) {
                    pressedSpan.pressed = false;
                    pressedSpan = null;
                    widget.invalidate();
                }
            }
            boolean handled = super.onTouchEvent(widget, buffer, event);
            if (action == MotionEvent.ACTION_UP) Selection.removeSelection(buffer);
            return handled;
        }

        private static PressableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
            Layout layout = widget.getLayout();
            if (layout == null) return null;
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            PressableSpan[] spans = buffer.getSpans(offset, offset, PressableSpan.class);
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
