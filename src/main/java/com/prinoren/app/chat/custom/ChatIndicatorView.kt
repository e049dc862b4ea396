/*
 * Draws a horizontal row of round dots for a ViewPager, one child View per page, where the
 * selected dot is the enabled child and shows the enabled colour. initIndicator builds the dots
 * and stores the starting selection in currentPosition. setupViewPager then moves the selection on
 * each page change by enabling the new dot and disabling the previous one.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi

class ChatIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }

    /**
     * Index of the enabled dot, or -1 when none is enabled. initIndicator sets it, so it should
     * run before pages change to keep it in step with the children.
     */
    private var currentPosition = 0

    fun setupViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setSelected(position)
                // -1 comes from an out-of-range start in initIndicator, so there is no earlier dot
                // to disable.
                if (currentPosition != -1) {
                    setUnselected(currentPosition)
                }
                currentPosition = position
            }
        })
    }

    fun initIndicator(count: Int, startPosition: Int = 0) {
        removeAllViews()
        for (index in 0 until count) {
            val view = View(context).apply {
                // Only the start dot begins enabled, and the state-based background shows the
                // enabled or unenabled colour accordingly.
                isEnabled = index == startPosition
                background = DrawableCreator.Builder()
                    .setEnabledDrawable(generateDrawable(R.color.df_FF6A1B))
                    .setUnEnabledDrawable(generateDrawable(R.color.df_808080))
                    .build()
            }
            val params = LayoutParams(8.pxi, 8.pxi)
            // Spacing goes before every dot except the first.
            if (index != 0) params.marginStart = 5.pxi
            addView(view, params)
        }
        // For example, count 3 with start 5 gives -1 and no enabled dot; count 0 also gives -1.
        currentPosition = if (startPosition in 0 until count) startPosition else -1
    }

    private fun generateDrawable(resColor: Int): Drawable {
        return DrawableCreator.Builder()
            .setSizeWidth(8.px)
            .setSizeHeight(8.px)
            .setCornersRadius(8.px)
            .setSolidColor(context.getColor(resColor))
            .build()
    }

    /**
     * position must index an existing child dot; setUnselected below has the same requirement.
     */
    fun setSelected(position: Int) {
        getChildAt(position).isEnabled = true
        getChildAt(position).requestLayout()
    }

    fun setUnselected(position: Int) {
        getChildAt(position).isEnabled = false
        getChildAt(position).requestLayout()
    }
}
