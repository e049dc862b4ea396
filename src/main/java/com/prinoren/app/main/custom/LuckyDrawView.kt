/*
 * A non-scrolling three-column grid that runs a lucky-draw spin by moving the adapter's highlight.
 * Setting selectPosition sets the animator's range; starting the animator then steps the highlight
 * through positions 0 to 7 and ends on the target. On completion the view resets lotteryStatus and
 * calls onAnimEndListener. Detaching from the window cancels the spin.
 */
package com.prinoren.app.main.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.ext.getPxi
import com.prinoren.app.main.adapter.LuckyDrawAdapter

class LuckyDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Each frame highlights animatedValue % 8. For example, with selectPosition 2 the values run
     * from 0 to 26: that is three full loops of 8, and 26 % 8 = 2 lands on the target.
     */
    val animator = ValueAnimator().apply {
        duration = 3000
        interpolator = LinearInterpolator()
        addUpdateListener { drawAdapter.setSelectPosition((it.animatedValue as Int) % 8) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The exact target is set again here, in case the final frame was skipped.
                drawAdapter.setSelectPosition(selectPosition)
                lotteryStatus = 0
                onAnimEndListener()
            }
        })
    }
    /**
     * This must be assigned before any spin ends, or the end callback will throw.
     */
    lateinit var onAnimEndListener: () -> Unit
    val drawAdapter: LuckyDrawAdapter by lazy { LuckyDrawAdapter() }
    /**
     * The initializer writes the field without running the setter. The animator therefore has no
     * int values until selectPosition is assigned, and callers must set it before starting.
     */
    var selectPosition = 2
        set(value) {
            field = value
            animator.setIntValues(0, value + 24)
        }
    var lotteryStatus = 0

    init {
        adapter = drawAdapter
        layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        addItemDecoration(GridSpacingItemDecoration(3, getPxi(8), false))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling a running ValueAnimator also fires onAnimationEnd, so the end listener still
        // runs when the view detaches mid-spin.
        animator.cancel()
    }
}
