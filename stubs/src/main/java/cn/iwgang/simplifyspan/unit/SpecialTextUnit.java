// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): a run of text with its own colour, size (dp), style,
// underline, and optionally a clickable part.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SpecialTextUnit extends BaseSpecialUnit {
    private Integer textColor;
    private float textSize;
    private int textStyle = Typeface.NORMAL;
    private boolean underline;
    private boolean strikeThrough;
    private SpecialClickableUnit clickableUnit;
    private TextView gravityView;
    private int gravity;

    /** Gravity of this run within the text view's line: 1 bottom (the baseline), 2 centre, 3 top. */
    public static final int GRAVITY_BOTTOM = 1, GRAVITY_CENTER = 2, GRAVITY_TOP = 3;

    private boolean bottom() {
        return gravity == GRAVITY_BOTTOM || gravity == Gravity.BOTTOM;
    }

    private boolean top() {
        return gravity == GRAVITY_TOP || gravity == Gravity.TOP;
    }

    public SpecialTextUnit(String text) {
        super(text);
    }

    public SpecialTextUnit(String text, int textColor) {
        super(text);
        this.textColor = textColor;
    }

    public SpecialTextUnit(String text, int textColor, float textSize) {
        this(text, textColor);
        this.textSize = textSize;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    /** A Typeface style: NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public SpecialTextUnit setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        return this;
    }

    /** Aligns this run (when it is smaller than the view's text) to the bottom, centre or top of the view's line;
     *  the gravity is 1/2/3 or Gravity.BOTTOM/TOP. */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        this.gravityView = textView;
        this.gravity = gravity;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        textStyle |= Typeface.BOLD;
        return this;
    }

    public SpecialTextUnit showUnderline() {
        underline = true;
        return this;
    }

    public SpecialTextUnit showStrikeThrough() {
        strikeThrough = true;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    @Override
    public void applySpans(SpannableStringBuilder builder, int start, int end) {
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (textColor != null) builder.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
        if (textSize > 0) builder.setSpan(new AbsoluteSizeSpan(Math.round(textSize), true), start, end, flags);
        if (textStyle != Typeface.NORMAL) builder.setSpan(new StyleSpan(textStyle), start, end, flags);
        if (underline) builder.setSpan(new UnderlineSpan(), start, end, flags);
        if (strikeThrough) builder.setSpan(new StrikethroughSpan(), start, end, flags);
        if (clickableUnit != null) clickableUnit.applySpans(builder, start, end, text, textColor);
        if (gravityView != null && textSize > 0 && !bottom()) {
            Paint.FontMetrics line = gravityView.getPaint().getFontMetrics();
            Paint own = new Paint(gravityView.getPaint());
            own.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize,
                    gravityView.getResources().getDisplayMetrics()));
            Paint.FontMetrics unit = own.getFontMetrics();
            final int shift = Math.round(top() ? line.ascent - unit.ascent
                    : ((line.ascent + line.descent) - (unit.ascent + unit.descent)) / 2);
            builder.setSpan(new MetricAffectingSpan() {
                @Override
                public void updateMeasureState(TextPaint paint) {
                    paint.baselineShift += shift;
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.baselineShift += shift;
                }
            }, start, end, flags);
        }
    }
}
