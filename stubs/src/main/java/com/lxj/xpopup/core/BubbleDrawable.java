// Part of the XPopup 2.x stand-in (com.lxj.xpopup): the rounded bubble with an arrow that bubble popups draw
// behind their content.
package com.lxj.xpopup.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

class BubbleDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private final float arrowSize;
    /** Gravity.TOP, BOTTOM, LEFT or RIGHT: the side the arrow sticks out of. */
    int arrowSide = Gravity.TOP;
    /** Where along its side the arrow points, from the bubble's left or top edge. */
    float arrowCenter = -1;

    BubbleDrawable(int color, float radius, float arrowSize) {
        paint.setColor(color);
        this.radius = radius;
        this.arrowSize = arrowSize;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF body = new RectF(b);
        switch (arrowSide) {
            case Gravity.TOP: body.top += arrowSize; break;
            case Gravity.BOTTOM: body.bottom -= arrowSize; break;
            case Gravity.LEFT: body.left += arrowSize; break;
            default: body.right -= arrowSize; break;
        }
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean vertical = arrowSide == Gravity.TOP || arrowSide == Gravity.BOTTOM;
        float min = radius + arrowSize;
        float max = (vertical ? b.width() : b.height()) - radius - arrowSize;
        float c = arrowCenter < 0 ? (vertical ? b.width() : b.height()) / 2f : Math.max(min, Math.min(arrowCenter, max));
        Path arrow = new Path();
        switch (arrowSide) {
            case Gravity.TOP:
                arrow.moveTo(b.left + c - arrowSize, body.top);
                arrow.lineTo(b.left + c, b.top);
                arrow.lineTo(b.left + c + arrowSize, body.top);
                break;
            case Gravity.BOTTOM:
                arrow.moveTo(b.left + c - arrowSize, body.bottom);
                arrow.lineTo(b.left + c, b.bottom);
                arrow.lineTo(b.left + c + arrowSize, body.bottom);
                break;
            case Gravity.LEFT:
                arrow.moveTo(body.left, b.top + c - arrowSize);
                arrow.lineTo(b.left, b.top + c);
                arrow.lineTo(body.left, b.top + c + arrowSize);
                break;
            default:
                arrow.moveTo(body.right, b.top + c - arrowSize);
                arrow.lineTo(b.right, b.top + c);
                arrow.lineTo(body.right, b.top + c + arrowSize);
                break;
        }
        arrow.close();
        canvas.drawPath(path, paint);
        canvas.drawPath(arrow, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
