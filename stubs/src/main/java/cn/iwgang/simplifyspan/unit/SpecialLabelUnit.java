// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): a label inside a text: its own text colour and size
// (dp) on a filled background, with padding around the text.
package cn.iwgang.simplifyspan.unit;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

public class SpecialLabelUnit extends BaseSpecialUnit {
    private final int labelTextColor;
    private final float labelTextSize;
    private final int labelBgColor;
    private int padding;
    private float radius;

    public SpecialLabelUnit(String text, int textColor, float textSize, int bgColor) {
        super(text);
        this.labelTextColor = textColor;
        this.labelTextSize = textSize;
        this.labelBgColor = bgColor;
    }

    public SpecialLabelUnit setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public SpecialLabelUnit setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void applySpans(SpannableStringBuilder builder, int start, int end) {
        builder.setSpan(new LabelSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private final class LabelSpan extends ReplacementSpan {
        private Paint labelPaint(Paint base) {
            Paint p = new Paint(base);
            p.setTextSize(labelTextSize * Resources.getSystem().getDisplayMetrics().density);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(labelPaint(paint).measureText(text, start, end)) + padding * 2;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = labelPaint(paint);
            Paint.FontMetrics fm = p.getFontMetrics();
            float width = p.measureText(text, start, end) + padding * 2;
            float textHeight = fm.descent - fm.ascent;
            float centerY = (top + bottom) / 2f;
            float bgTop = centerY - textHeight / 2 - padding;
            float bgBottom = centerY + textHeight / 2 + padding;
            p.setColor(labelBgColor);
            canvas.drawRoundRect(new RectF(x, bgTop, x + width, bgBottom), radius, radius, p);
            p.setColor(labelTextColor);
            canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2, p);
        }
    }
}
