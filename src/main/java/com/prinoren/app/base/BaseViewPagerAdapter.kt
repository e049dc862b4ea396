/*
 * Activity-hosted ViewPager2 adapter; each position indexes fragmentList directly, so it must stay
 * below the list size.
 */
package com.prinoren.app.base

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseViewPagerAdapter(activity: FragmentActivity,val fragmentList:List<BaseBindFragment>):FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): BaseBindFragment {
        return fragmentList[position]
    }

}
