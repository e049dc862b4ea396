// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): a run of text with its own colour, size (dp), style,
// underline, and optionally a clickable part.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public class SpecialTextUnit extends BaseSpecialUnit {
    private Integer textColor;
    private float textSize;
    private int textStyle = Typeface.NORMAL;
    private boolean underline;
    private boolean strikeThrough;
    private SpecialClickableUnit clickableUnit;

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
    }
}
