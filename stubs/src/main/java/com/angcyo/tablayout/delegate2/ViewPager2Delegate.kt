// Stand-in for DslTabLayout (com.angcyo:DslTabLayout): links a DslTabLayout with a ViewPager2 both ways,
// a page change selects its tab and a tapped tab moves the pager.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

open class ViewPager2Delegate(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout?,
    /** null: smooth only between neighbouring pages. */
    val forceSmoothScroll: Boolean? = null
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(this)
        dslTabLayout?.setupViewPager(this)
    }

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (reselect || !fromUser) return
        viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1))
    }

    override fun onPageSelected(position: Int) {
        dslTabLayout?.let { if (it.currentItemIndex != position) it.setCurrentItem(position, notify = true, fromUser = false) }
    }

    companion object {
        fun install(viewPager: ViewPager2, dslTabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null): ViewPager2Delegate {
            return ViewPager2Delegate(viewPager, dslTabLayout, forceSmoothScroll)
        }
    }
}
