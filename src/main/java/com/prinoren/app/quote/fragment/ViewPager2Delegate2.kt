/*
 * Links a DslTabLayout to a ViewPager2 and reacts only to tab selections made by the user. Such a
 * selection moves the pager and reports the move to the callback. Selections made by code do
 * nothing in this override.
 */
package com.prinoren.app.quote.fragment

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import kotlin.math.abs

/**
 * 关联[dslTabLayout]和[viewPager]之间的联动
 */
class ViewPager2Delegate2(
    viewPager: ViewPager2,
    dslTabLayout: DslTabLayout?,
    private val onTabChangeListener: (Int, Int) -> Unit,
) : ViewPager2Delegate(viewPager, dslTabLayout) {

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (fromUser) {
            // Uses forceSmoothScroll when it is set; otherwise only moves to a neighbouring page
            // scroll smoothly, so 2→3 animates and 0→3 jumps.
            val df = forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1)
            viewPager.setCurrentItem(toIndex, df)
            // Reselecting the current tab moves the pager but does not call the callback.
            if (fromIndex != toIndex) {
                onTabChangeListener(fromIndex, toIndex)
            }
        }
    }

    companion object {
        /**安装[ViewPager2Delegate]监听
         * @param dslTabLayout [DslTabLayout]
         * @param viewPager [ViewPager2]
         */
        fun install(
            viewPager: ViewPager2,
            dslTabLayout: DslTabLayout?,
            onTabChangeListener: (Int, Int) -> Unit,
        ): ViewPager2Delegate {
            return ViewPager2Delegate2(viewPager, dslTabLayout, onTabChangeListener)
        }
    }
}
