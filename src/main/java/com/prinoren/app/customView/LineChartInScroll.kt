/*
 * Lets this line chart and a scrolling parent share touch gestures. On ACTION_DOWN the chart
 * claims the gesture and resets its totals. Each ACTION_MOVE adds the absolute screen movement on
 * each axis and lets the parent intercept once vertical travel exceeds horizontal. Every event
 * then goes on to the chart's own handling.
 */
package com.prinoren.app.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import kotlin.math.abs

class LineChartInScroll : LineChart {
    private var lastX = 0
    private var lastY = 0
    /**
     * Running sums of absolute movement since the last ACTION_DOWN. For example, moves of (dx 5,
     * dy 3) then (2, -8) give dealtX 7 and dealtY 11, so the parent may take over.
     */
    private var dealtX = 0
    private var dealtY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时把偏移量清空
                dealtX = 0
                dealtY = 0
                lastX = x
                lastY = y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                // 把滑动产生的偏移量叠加
                dealtX += abs(dx)
                dealtY += abs(dy)
                // Keep the touch events while the gesture is at least as horizontal as it is vertical
                parent.requestDisallowInterceptTouchEvent(dealtX >= dealtY)
                lastX = x
                lastY = y
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }
}
