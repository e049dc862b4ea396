/*
 * Draws a text view on a rounded rectangle in bgColor, with a small triangle pointer on the side
 * named by direction. onMeasure enlarges the measure spec along the triangle's axis. onDraw first
 * moves the text clear of the triangle by adding the triangle's size to the padding on that side,
 * then paints the body, the triangle and the text in that order. Each side's original padding is
 * captured once, in paddingL, paddingR, paddingT and paddingB, one side per draw pass. Sizes are
 * plain pixel values read through Float getters on every draw, so changing the public fields after
 * the first draw changes the shape but not the padding already added.
 */
package com.prinoren.app.account.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A bubble-shaped textview
 */
@Suppress("SameParameterValue")
class BubbleTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Shared by the body and the triangle: drawRectF sets its color, and drawTriangle then paints
     * with that same color.
     */
    private val paint = Paint().apply {
        this.isAntiAlias = true
    }

    /**
     * Both are reset and refilled on every draw instead of being allocated in onDraw.
     */
    private val rectF = RectF()
    private val path = Path()

    /**
     * cornerRadius of shape
     */
    var cornerRadius = DEFAULT_RADIUS

    /**
     * triangle's horizontal margin
     */
    var triangleMarginH = DEFAULT_TRIANGLE_MARGIN_H

    /**
     * triangle's vertical margin
     */
    var triangleMarginV = DEFAULT_TRIANGLE_MARGIN_V

    /**
     * triangle's direction which toward.
     */
    var direction = Direction.LEFT

    /**
     * triangle's horizontal dimension
     */
    var triangleWidth = DEFAULT_TRIANGLE_WIDTH

    /**
     * triangle's vertical dimension
     */
    var triangleHeight = DEFAULT_TRIANGLE_HEIGHT

    /**
     * background color
     */
    var bgColor = Color.WHITE

    /**
     * -1 marks a side whose original padding has not been read yet; once a side is set, onDraw
     * skips it from then on.
     */
    private var paddingL: Int = -1
    private var paddingR: Int = -1
    private var paddingT: Int = -1
    private var paddingB: Int = -1

    /**
     * These getters re-read the Int fields on each access, so canvas calls always use the current
     * values.
     */
    private val cornerRadiusF get() = cornerRadius.toFloat()

    private val triangleMarginHF get() = triangleMarginH.toFloat()

    private val triangleMarginVF get() = triangleMarginV.toFloat()

    private val widthF get() = width.toFloat()

    private val heightF get() = height.toFloat()

    private val triangleWidthF get() = triangleWidth.toFloat()

    private val triangleHeightF get() = triangleHeight.toFloat()


    enum class Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

    companion object {
        /**
         * Raw pixel values; nothing here scales them by display density.
         */
        const val DEFAULT_TRIANGLE_WIDTH = 15

        const val DEFAULT_TRIANGLE_HEIGHT = 12

        const val DEFAULT_TRIANGLE_MARGIN_H = 24

        const val DEFAULT_TRIANGLE_MARGIN_V = 24

        const val DEFAULT_RADIUS = 15

    }

    /**
     * Adds the triangle size to the spec along its axis and keeps the mode. An EXACTLY 100 width
     * with direction LEFT becomes EXACTLY 115 before super measures.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = widthMeasureSpec
        var h = heightMeasureSpec
        when (direction) {
            Direction.LEFT, Direction.RIGHT -> w = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(w) + triangleWidth,
                MeasureSpec.getMode(w)
            )
            Direction.TOP, Direction.BOTTOM -> h = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(h) + triangleHeight,
                MeasureSpec.getMode(h)
            )
        }
        super.onMeasure(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // The else-if chain reads at most one side per pass. For direction LEFT, the first pass
        // pads the left side by triangleWidth. Changing the padding triggers a new layout and
        // draw, so this pass returns without painting. The next three passes record the other
        // sides and draw normally.
        if (paddingL == -1) {
            paddingL = paddingLeft
            if (direction == Direction.LEFT) {
                paddingL += triangleWidth
                setPadding(paddingL, paddingTop, paddingRight, paddingBottom)
                return
            }
        } else if (paddingR == -1) {
            paddingR = paddingRight
            if (direction == Direction.RIGHT) {
                paddingR += triangleWidth
                setPadding(paddingLeft, paddingTop, paddingR, paddingBottom)
                return
            }
        } else if (paddingT == -1) {
            paddingT = paddingTop
            if (direction == Direction.TOP) {
                paddingT += triangleHeight
                setPadding(paddingLeft, paddingT, paddingRight, paddingBottom)
                return
            }
        } else if (paddingB == -1) {
            paddingB = paddingBottom
            if (direction == Direction.BOTTOM) {
                paddingB += triangleHeight
                setPadding(paddingLeft, paddingTop, paddingRight, paddingB)
                return
            }
        }
        // The body and triangle are painted before super.onDraw, so the text lands on top of the
        // background.
        drawRectF(canvas)
        drawTriangle(canvas)
        super.onDraw(canvas)
    }

    /**
     * The body leaves out the strip where the triangle goes. With width 200, direction LEFT and
     * the default triangleWidth, it spans x 15 to 200.
     */
    private fun drawRectF(canvas: Canvas) {
        when (direction) {
            Direction.LEFT -> {
                rectF.left = triangleWidthF
                rectF.right = widthF
                rectF.top = 0f
                rectF.bottom = heightF
            }
            Direction.RIGHT -> {
                rectF.left = 0f
                rectF.right = widthF - triangleWidthF
                rectF.top = 0f
                rectF.bottom = heightF
            }
            Direction.TOP -> {
                rectF.left = 0f
                rectF.right = widthF
                rectF.top = triangleHeightF
                rectF.bottom = heightF
            }
            Direction.BOTTOM -> {
                rectF.left = 0f
                rectF.right = widthF
                rectF.top = 0f
                rectF.bottom = heightF - triangleHeightF
            }
        }
        paint.color = bgColor
        canvas.drawRoundRect(rectF, cornerRadiusF, cornerRadiusF, paint)
    }


    /**
     * LEFT and RIGHT place the triangle by triangleMarginV, and TOP places it by triangleMarginH.
     * With the defaults, LEFT gives the points (15,24), (0,30) and (15,36), so the tip touches the
     * left edge; TOP gives (24,12), (31.5,0) and (39,12).
     */
    private fun drawTriangle(canvas: Canvas) {
        path.reset()
        when (direction) {
            Direction.LEFT -> {
                path.moveTo(triangleWidthF, triangleMarginVF)
                path.lineTo(0f, triangleMarginVF + triangleHeightF / 2)
                path.lineTo(triangleWidthF, triangleMarginVF + triangleHeightF)
                path.lineTo(triangleWidthF, triangleMarginVF)
            }
            Direction.RIGHT -> {
                path.moveTo(widthF - triangleWidthF, triangleMarginVF)
                path.lineTo(widthF, triangleMarginVF + triangleHeightF / 2)
                path.lineTo(widthF - triangleWidthF, triangleMarginVF + triangleHeightF)
            }
            Direction.TOP -> {
                path.moveTo(triangleMarginHF, triangleHeightF)
                path.lineTo(triangleMarginHF + triangleWidthF / 2, 0f)
                path.lineTo(triangleMarginHF + triangleWidthF, triangleHeightF)
            }
            Direction.BOTTOM -> {

            }
        }
        canvas.drawPath(path, paint)
    }
}
