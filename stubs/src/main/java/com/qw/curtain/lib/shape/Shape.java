// Stand-in for Curtain 2.x (com.qw.curtain): the outline of the hole cut in the curtain around a highlighted view.
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface Shape {
    void drawShape(Canvas canvas, Paint paint, RectF bounds);
}
