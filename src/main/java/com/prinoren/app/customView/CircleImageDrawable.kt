/*
 * Scales the canvas from bitmap size to the bounds and draws the bitmap through a BitmapShader. It
 * paints one rounded rectangle in bitmap coordinates, so the corner radius is first converted from
 * pixels into bitmap units.
 */
package com.prinoren.app.customView

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws the bitmap with its corners rounded by radius pixels, scaled to the drawable's bounds.
 */
class CircleImageDrawable(private val bitmap: Bitmap, private val radius: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.scale(bounds.width().toFloat() / bitmap.width, bounds.height().toFloat() / bitmap.height)
        rect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // Converts the pixel radius into bitmap units. A 200-wide bitmap in 100-wide bounds gives
        // scale 2, so radius 10 becomes 20 and the canvas halves it back to 10. Zero width keeps
        // scale 1 so the division never runs.
        val scale = if (bounds.width() == 0) 1f else bitmap.width.toFloat() / bounds.width()
        canvas.drawRoundRect(rect, radius * scale, radius * scale, paint)
        canvas.restore()
    }

    override fun getIntrinsicWidth() = bitmap.width

    override fun getIntrinsicHeight() = bitmap.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * TRANSLUCENT because the corners outside the rounded shape stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
