/*
 * Applies per-side sizes read from XML to the compound drawables by overriding
 * setCompoundDrawablesRelative. The size table is still null while the superclass constructor
 * runs, so drawables set at that point keep their bounds. Once init has read the attributes, it
 * passes the current drawables back through the override so the sizes take effect. onDraw can also
 * shift the canvas so that the start drawable and the text sit centred as one block.
 */
package com.prinoren.app.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.prinoren.app.R

/**
 * A TextView whose compound drawables take the sizes given in XML (yb_drawable<Side>Width/Height,
 * 0 keeps the drawable's own size). yb_enableCenterDrawables centres the start drawable together
 * with the text; yb_enableTextInCenter centres the text between the drawables.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Width and height for start, top, end and bottom; null while the view is being built. */
    private var sizes: Array<IntArray>? = null

    private var enableCenterDrawables = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)
        sizes = arrayOf(
            intArrayOf(
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableStartWidth, 0),
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableStartHeight, 0)
            ),
            intArrayOf(
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableTopWidth, 0),
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableTopHeight, 0)
            ),
            intArrayOf(
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableEndWidth, 0),
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableEndHeight, 0)
            ),
            intArrayOf(
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableBottomWidth, 0),
                array.getDimensionPixelSize(R.styleable.DrawableTextView_yb_drawableBottomHeight, 0)
            )
        )
        enableCenterDrawables = array.getBoolean(R.styleable.DrawableTextView_yb_enableCenterDrawables, false)
        // When both flags are set the next line runs last, so START plus CENTER_VERTICAL wins over
        // CENTER.
        if (array.getBoolean(R.styleable.DrawableTextView_yb_enableTextInCenter, false)) gravity = Gravity.CENTER
        if (enableCenterDrawables) gravity = Gravity.START or Gravity.CENTER_VERTICAL
        array.recycle()
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        sizes?.let { sizes ->
            arrayOf(start, top, end, bottom).forEachIndexed { index, drawable ->
                val (width, height) = sizes[index].let { it[0] to it[1] }
                // Bounds change only when both width and height are positive; a side with 0 in
                // either leaves that drawable's bounds as they were.
                if (drawable != null && width > 0 && height > 0) drawable.setBounds(0, 0, width, height)
            }
        }
        super.setCompoundDrawablesRelative(start, top, end, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        val start = compoundDrawablesRelative[0]
        if (enableCenterDrawables && start != null) {
            // Measures the whole text as one line. Text 120 px wide, a 24 px start drawable and
            // padding 8 give 152.
            val content = paint.measureText(text.toString()) + start.bounds.width() + compoundDrawablePadding
            canvas.save()
            // Gravity START puts the block at the left edge, so moving it by half the free width
            // centres it. Width 300, padding 10 on each side and content 152 give a shift of 64.
            canvas.translate((width - paddingLeft - paddingRight - content) / 2, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
