// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): an image inside a text, at its own size or the one
// given, aligned to the line by setGravity: 1 bottom, 2 centre, 3 top.
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

public class SpecialImageUnit extends BaseSpecialUnit {
    public static final int GRAVITY_BOTTOM = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_TOP = 3;

    private final Drawable drawable;
    private int gravity = GRAVITY_BOTTOM;

    public SpecialImageUnit(Context context, Bitmap bitmap) {
        this(context, bitmap, 0, 0);
    }

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height) {
        this(context, bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap), width, height);
    }

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height, int gravity) {
        this(context, bitmap, width, height);
        this.gravity = gravity;
    }

    public SpecialImageUnit(Context context, Drawable drawable) {
        this(context, drawable, 0, 0);
    }

    public SpecialImageUnit(Context context, Drawable drawable, int width, int height) {
        // The placeholder character that the image replaces in the text.
        super("\uFFFC");
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, width > 0 ? width : drawable.getIntrinsicWidth(),
                    height > 0 ? height : drawable.getIntrinsicHeight());
        }
    }

    public SpecialImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public void applySpans(SpannableStringBuilder builder, int start, int end) {
        if (drawable == null) return;
        builder.setSpan(new ImageSpan(drawable, gravity), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static final class ImageSpan extends ReplacementSpan {
        private final Drawable drawable;
        private final int gravity;

        ImageSpan(Drawable drawable, int gravity) {
            this.drawable = drawable;
            this.gravity = gravity;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int height = drawable.getBounds().height();
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int textHeight = pfm.descent - pfm.ascent;
                if (height > textHeight) {
                    // The line grows to hold an image taller than the text.
                    int extra = height - textHeight;
                    fm.ascent = pfm.ascent - extra / 2;
                    fm.descent = pfm.descent + extra - extra / 2;
                } else {
                    fm.ascent = pfm.ascent;
                    fm.descent = pfm.descent;
                }
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }
            return drawable.getBounds().width();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int height = drawable.getBounds().height();
            int transY;
            if (gravity == GRAVITY_CENTER) {
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                transY = y + (fm.ascent + fm.descent) / 2 - height / 2;
            } else if (gravity == GRAVITY_TOP) {
                transY = top;
            } else {
                transY = bottom - height;
            }
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
