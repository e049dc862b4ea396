/*
 * Feeds a ViewPager2 from a fragment list that the caller owns. createFragment returns the
 * existing instance at the given position, and addFragment appends one and notifies a full data
 * change.
 */
package com.prinoren.app.financial.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class IncomeViewPagerAdapter(activity: FragmentActivity, private val fragmentList: MutableList<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun addFragment(fragment: Fragment){
        fragmentList.add(fragment)
        notifyDataSetChanged()
    }
}
