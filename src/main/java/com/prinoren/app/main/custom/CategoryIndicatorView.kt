/*
 * Horizontal row of bar-shaped indicators, one ImageView per page, where the enabled state marks
 * the selected bar and a state drawable swaps its color. initIndicator builds the bars and sets
 * the starting index. setupViewPager keeps the selection in step with a ViewPager by enabling the
 * new page's bar and disabling the previous one.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.getPx
import com.prinoren.app.utils.Theme

class CategoryIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Index of the bar currently enabled; the page listener uses it to know which bar to turn off.
     */
    private var currentPosition: Int = 0

    init {
        orientation = HORIZONTAL
    }

    fun setupViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setSelected(position)
                if (currentPosition != -1) {
                    setUnselected(currentPosition)
                }
                currentPosition = position
            }
        })
    }

    /**
     * Call this before pages change: the listener indexes children directly, so size must match
     * the pager's page count. Example: size 3 with index 1 enables only the middle bar.
     */
    fun initIndicator(size: Int, index: Int = 0) {
        removeAllViews()
        currentPosition = index
        for (i in 0 until size) {
            val view = ImageView(context)
            view.isEnabled = i == index

            val background = DrawableCreator.Builder()
                .setEnabledDrawable(generateDrawable(R.color.df_FF6A1B, R.color.df_FF6A1B))
                .setUnEnabledDrawable(generateDrawable(R.color.df_F2F3F5, R.color.df_262626))
                .build()
            view.background = background

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            addView(view, params)
        }
    }

    /**
     * The color is resolved once when the bar is built, so a later theme switch shows only after
     * initIndicator runs again.
     */
    private fun generateDrawable(dayColor: Int, nightColor: Int): Drawable {
        val color = if (Theme.isDay()) {
            context.getColor(dayColor)
        } else {
            context.getColor(nightColor)
        }
        return DrawableCreator.Builder()
            .setSizeWidth(getPx(75))
            .setSizeHeight(getPx(3))
            .setCornersRadius(getPx(2))
            .setSolidColor(color).build()

    }

    fun setSelected(position: Int) {
        getChildAt(position).isEnabled = true
        getChildAt(position).requestLayout()
    }

    fun setUnselected(position: Int) {
        getChildAt(position).isEnabled = false
        getChildAt(position).requestLayout()
    }
}
