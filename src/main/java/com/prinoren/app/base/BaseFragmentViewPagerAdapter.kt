/*
 * Supplies a fixed list of fragments to a ViewPager2 hosted by a fragment; the page count is the
 * list size.
 */
package com.prinoren.app.base

import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentViewPagerAdapter(fragment: BaseBindFragment,val fragmentList:List<BaseBindFragment>):FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): BaseBindFragment {
        return fragmentList[position]
    }
}
