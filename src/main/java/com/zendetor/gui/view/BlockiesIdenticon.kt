/*
 * Draws a rounded identicon: an AvatarColorGenerator built from an address supplies three colors
 * and a palette of cell codes, and onDraw paints them as a square grid. Whenever the generator
 * changes, updatePaints must run so the fill paints hold its colors. onSizeChanged sizes the
 * background rectangle. onDraw clips to a rounded rectangle, fills the background, draws the cells
 * and can add a shadow and highlight. The setters change the generator, the radius or the shadow
 * flag, then call invalidate so the view redraws.
 */
package com.zendetor.gui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.zendetor.gui.AvatarColorGenerator
import com.zendetor.gui.R
import kotlin.math.floor

class BlockiesIdenticon : View {
    private val contentRect = RectF()
    /**
     * Each constructor and setAddress assigns this before calling updatePaints, which reads its
     * colors.
     */
    private lateinit var blockies: AvatarColorGenerator

    constructor(context: Context) : super(context) {
        // Created in code there is no address attribute, so the generator starts from an empty
        // string.
        blockies = AvatarColorGenerator("")
        updatePaints()
    }
    /**
     * Property initializers run before a secondary constructor's body, so the attribute
     * constructor overwrites this 20 px default.
     */
    private var cornerRadius = 20f
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 有别于系统的默认属性，这里使用自定义的属性名来拿到自己的属性
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.BlockiesIdenticon, 0, 0)
        val address: String?
        try {
            cornerRadius =
                ConvertUtils.dp2px(typedArray.getFloat(R.styleable.BlockiesIdenticon_radius, 10f)).toFloat()
            address = typedArray.getString(R.styleable.BlockiesIdenticon_address)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
        blockies = AvatarColorGenerator(address)
        updatePaints()
    }

    private lateinit var colorOnePaint: Paint
    private lateinit var backgroundPaint: Paint
    private lateinit var colorTwoPaint: Paint
    private lateinit var shadowPaint: Paint
    private var hasShadow = false
    private lateinit var highlightPaint: Paint

    /**
     * Background uses colorTwo, palette code 1 uses colorOne and code 2 uses colorThree. The
     * shadow and highlight paints get their shaders later, in onDraw.
     */
    private fun updatePaints() {
        val colors: IntArray = intArrayOf(blockies.colorOne, blockies.colorTwo, blockies.colorThree)
        colorOnePaint = Paint().apply {
            style = Paint.Style.FILL
            color = colors[0]
        }

        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = colors[1]
        }
        colorTwoPaint = Paint().apply {
            style = Paint.Style.FILL
            color = colors[2]
        }

        shadowPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
        }
        highlightPaint = Paint().apply {
            isDither = true
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val strokeWidth = 10
        val halfWith = strokeWidth / 2f
        val path = Path().apply {
            // Inset by half of a fixed 10 px width on every side: a 100×100 view clips to
            // (5,5)–(95,95) with the current corner radius.
            addRoundRect(
                RectF(halfWith, halfWith, width - halfWith, height - halfWith),
                cornerRadius,cornerRadius,
                Path.Direction.CW)
        }
        canvas.clipPath(path)

        //draw background
        canvas.drawRect(contentRect, backgroundPaint)

        //draw spots
        val w = width.toDouble()
        val h = height.toDouble()

        val palette: IntArray = blockies.palette
        val count = palette.size
        // The grid is sized from the width only. A 64-entry palette on an 80 px view gives step
        // 10.
        val step = w / Math.sqrt(count.toDouble())

        for (index in palette.indices) {
            // Cells fill row by row. With step 10 and width 80, index 9 gives x = 90 % 80 = 10 and
            // y = floor(90/80)·10 = 10, the second cell of the second row.
            val x = (index * step) % w
            val y = floor(index * step / w) * step

            val rect = RectF(x.toFloat(), y.toFloat(), (x + step).toFloat(), (y + step).toFloat())
            // Codes other than 1 and 2 draw nothing, so the background shows through.
            when (palette[index]) {
                1 -> canvas.drawRect(rect, colorOnePaint)
                2 -> canvas.drawRect(rect, colorTwoPaint)
            }
        }

        //draw shadow
        if (hasShadow) {
            // Runs from the bottom edge up one cell height, from dark grey to transparent. CLAMP
            // keeps everything above that band transparent.
            shadowPaint.shader = LinearGradient(
                (width / 2).toFloat(),
                h.toFloat(),
                (width / 2).toFloat(),
                (h - step).toFloat(),
                intArrayOf(Color.argb(200, 50, 50, 50), Color.argb(100, 0, 0, 0), Color.TRANSPARENT),
                floatArrayOf(0.2f, 0.35f, 1.0f),
                Shader.TileMode.CLAMP
            )
            // This is the matching white band, fading downward over the top cell row.
            highlightPaint.shader = LinearGradient(
                (width / 2).toFloat(),
                0f,
                (width / 2).toFloat(),
                step.toFloat(),
                intArrayOf(Color.argb(100, 255, 255, 255), Color.TRANSPARENT),
                null,
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(contentRect, shadowPaint)
            canvas.drawRect(contentRect, highlightPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The rectangle's origin is the summed horizontal and vertical padding, and it spans the
        // full view size from there. The clip path in onDraw trims whatever lies outside the view.
        val contentLeft = (paddingLeft + paddingRight).toFloat()
        val contentTop = (paddingTop + paddingBottom).toFloat()
        contentRect[contentLeft, contentTop, contentLeft + w] = contentTop + h
    }

    fun setAddress(address: String?) {
        blockies = AvatarColorGenerator(address)
        updatePaints()
        updatePaints()
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        // Only onDraw reads the radius, so the invalidate below is what applies it.
        cornerRadius = radius
        updatePaints()
        invalidate()
    }

    fun setHasShadow(hasShadow: Boolean) {
        this.hasShadow = hasShadow
        invalidate()
    }
}
