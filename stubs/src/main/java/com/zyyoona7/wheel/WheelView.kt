// Stand-in for WheelView (com.zyyoona7:wheelview), which the registry does not serve. Written from the app's
// calls: a vertical wheel of text items; dragging or flinging turns it and it settles with one item centred
// between two dividers, the selected one.
package com.zyyoona7.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.roundToInt

fun interface TextFormatter {
    fun formatText(item: Any): String
}

open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var data: List<*> = emptyList<Any>()
    private var textFormatter: TextFormatter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.scaledDensity
    }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var showDivider = false
    /** Distance scrolled in pixels: item i is centred at i * itemHeight. */
    private var offset = 0f
    private var lastY = 0f
    private var downY = 0f
    private var dragging = false
    private var onItemSelectedListener: ((WheelView, Any?, Int) -> Unit)? = null
    private var notifiedPosition = -1

    var visibleItems = 5
        set(value) {
            field = if (value % 2 == 0) value + 1 else value
            requestLayout()
        }
    var dividerHeight = 1
    var dividerColor = Color.BLACK
    /** This stand-in always draws flat. */
    var curved = false
    /** Space between two items in pixels. */
    var lineSpacing = 2 * resources.displayMetrics.density
        set(value) {
            field = value
            requestLayout()
        }
    private val selectedTextColor = Color.BLACK
    private val normalTextColor = Color.GRAY

    val selectedPosition: Int
        get() = if (data.isEmpty()) 0 else (offset / itemHeight()).roundToInt().coerceIn(0, data.size - 1)

    fun setData(data: List<*>) {
        this.data = data
        offset = offset.coerceIn(0f, maxOffset())
        invalidate()
    }

    fun setTextFormatter(formatter: TextFormatter) {
        textFormatter = formatter
        invalidate()
    }

    fun setShowDivider(show: Boolean) {
        showDivider = show
        invalidate()
    }

    @JvmOverloads
    fun setSelectedPosition(position: Int, isSmoothScroll: Boolean = false) {
        if (data.isEmpty()) return
        val target = position.coerceIn(0, data.size - 1) * itemHeight()
        scroller.forceFinished(true)
        if (isSmoothScroll) {
            scroller.startScroll(0, offset.toInt(), 0, (target - offset).toInt(), 250)
            postInvalidateOnAnimation()
        } else {
            offset = target
            invalidate()
            notifySelected()
        }
    }

    /** The same move under the name the time pickers call. */
    @JvmOverloads
    fun setSelectedItemPosition(position: Int, isSmoothScroll: Boolean = false) = setSelectedPosition(position, isSmoothScroll)

    /** Told the item and its position each time the wheel comes to rest on another item. */
    fun setOnItemSelectedListener(listener: (wheelView: WheelView, data: Any?, position: Int) -> Unit) {
        onItemSelectedListener = listener
    }

    private fun notifySelected() {
        if (data.isEmpty() || selectedPosition == notifiedPosition) return
        notifiedPosition = selectedPosition
        onItemSelectedListener?.invoke(this, data[notifiedPosition], notifiedPosition)
    }

    private fun itemHeight(): Float = paint.fontSpacing + lineSpacing

    private fun maxOffset(): Float = ((data.size - 1).coerceAtLeast(0)) * itemHeight()

    private fun textOf(index: Int): String {
        val item = data[index] ?: return ""
        return textFormatter?.formatText(item) ?: item.toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight() * visibleItems).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = itemHeight()
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val centerX = width / 2f
        val baselineShift = -(paint.ascent() + paint.descent()) / 2f
        val selected = selectedPosition
        val half = visibleItems / 2 + 1
        for (i in (selected - half)..(selected + half)) {
            if (i < 0 || i >= data.size) continue
            val y = centerY + i * item - offset
            val distance = abs(y - centerY) / item
            paint.color = if (i == selected && distance < 0.5f) selectedTextColor else normalTextColor
            paint.alpha = (255 * (1f - distance / (half + 1))).toInt().coerceIn(40, 255)
            canvas.drawText(textOf(i), centerX, y + baselineShift, paint)
        }
        if (showDivider) {
            dividerPaint.color = dividerColor
            dividerPaint.strokeWidth = dividerHeight.toFloat()
            canvas.drawLine(0f, centerY - item / 2, width.toFloat(), centerY - item / 2, dividerPaint)
            canvas.drawLine(0f, centerY + item / 2, width.toFloat(), centerY + item / 2, dividerPaint)
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat().coerceIn(0f, maxOffset())
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
            invalidate()
        }
    }

    /** Scrolls to the nearest item. */
    private fun settle() {
        val target = selectedPosition * itemHeight()
        if (abs(target - offset) >= 1f) {
            scroller.startScroll(0, offset.toInt(), 0, (target - offset).toInt(), 150)
            postInvalidateOnAnimation()
        } else {
            offset = target
            notifySelected()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return super.onTouchEvent(event)
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                downY = event.y
                lastY = event.y
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.y - downY) > touchSlop) dragging = true
                if (dragging) {
                    offset = (offset + lastY - event.y).coerceIn(0f, maxOffset())
                    invalidate()
                }
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    tracker.computeCurrentVelocity(1000)
                    val velocity = tracker.yVelocity
                    if (abs(velocity) > minFling) {
                        scroller.fling(0, offset.toInt(), 0, -velocity.toInt(), 0, 0, 0, maxOffset().toInt())
                        postInvalidateOnAnimation()
                    } else {
                        settle()
                    }
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // A tap above or below the centre turns the wheel to the tapped item.
                    val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
                    val steps = ((event.y - centerY) / itemHeight()).roundToInt()
                    setSelectedPosition(selectedPosition + steps, true)
                    performClick()
                }
                tracker.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
