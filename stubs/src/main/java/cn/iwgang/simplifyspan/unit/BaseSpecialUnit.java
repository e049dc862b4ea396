// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): a piece of text with its own look, appended to a
// SimplifySpanBuild; it puts its spans over the range it occupies.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {
    protected final String text;

    protected BaseSpecialUnit(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    /** Sets this unit's spans on builder over [start, end). */
    public abstract void applySpans(SpannableStringBuilder builder, int start, int end);
}
