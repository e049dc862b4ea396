// Stand-in for the Kotlin CircleProgress (com.github.lzyzsd.circleprogresskt), which the registry does not
// serve in this package: a ring filled clockwise from the top to progress/max, with the percentage inside.
package com.github.lzyzsd.circleprogresskt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

open class DonutProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val max = 100
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
    }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
        color = Color.rgb(66, 145, 241)
    }
    private val box = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = ring.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        box.set(inset, inset, size - inset, size - inset)
        box.offset((width - size) / 2, (height - size) / 2)
        ring.color = Color.rgb(204, 204, 204)
        canvas.drawArc(box, 0f, 360f, false, ring)
        ring.color = Color.rgb(66, 145, 241)
        canvas.drawArc(box, -90f, 360f * progress / max, false, ring)
        canvas.drawText("$progress%", width / 2f, height / 2f - (text.ascent() + text.descent()) / 2, text)
    }
}
