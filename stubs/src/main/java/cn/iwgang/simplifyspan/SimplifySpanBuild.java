// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): builds a SpannableStringBuilder from plain text and
// special units (coloured/sized/bold/underlined/clickable text, images, labels), in the order appended.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        append(text);
    }

    public SimplifySpanBuild append(String text) {
        if (text != null) builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        int start = builder.length();
        builder.append(unit.getText());
        unit.applySpans(builder, start, builder.length());
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
