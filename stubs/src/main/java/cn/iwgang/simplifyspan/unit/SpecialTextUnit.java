// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): a run of text with its own colour, size (dp), style,
// underline, alignment against the TextView's own text (top, centre or bottom), and optionally a clickable part.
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
import android.view.Gravity;
import android.widget.TextView;

public class SpecialTextUnit extends BaseSpecialUnit {
    private Integer textColor;
    private float textSize;
    private int textStyle = Typeface.NORMAL;
    private boolean underline;
    private boolean strikeThrough;
    private SpecialClickableUnit clickableUnit;
    private TextView alignView;
    private int gravity;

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

    /** Aligns this text, when its size differs, to the top, centre or bottom (Gravity) of textView's text. */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        this.alignView = textView;
        this.gravity = gravity;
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
        // Set last, so that it sees this unit's own size.
        if (alignView != null) builder.setSpan(new AlignSpan(alignView.getPaint(), gravity), start, end, flags);
    }

    /** Moves the baseline so that the text's top, centre or bottom meets that of the surrounding text. */
    private static final class AlignSpan extends MetricAffectingSpan {
        private final Paint linePaint;
        private final int gravity;

        AlignSpan(Paint linePaint, int gravity) {
            this.linePaint = linePaint;
            this.gravity = gravity;
        }

        private void shift(TextPaint tp) {
            Paint.FontMetrics line = linePaint.getFontMetrics();
            Paint.FontMetrics own = tp.getFontMetrics();
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.TOP) {
                tp.baselineShift += Math.round(line.ascent - own.ascent);
            } else if (vertical == Gravity.CENTER_VERTICAL) {
                tp.baselineShift += Math.round((line.ascent + line.descent) / 2 - (own.ascent + own.descent) / 2);
            } else if (vertical == Gravity.BOTTOM) {
                tp.baselineShift += Math.round(line.descent - own.descent);
            }
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            shift(tp);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            shift(tp);
        }
    }
}
