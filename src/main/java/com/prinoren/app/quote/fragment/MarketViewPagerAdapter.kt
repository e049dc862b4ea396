/*
 * Serves the market pages to a ViewPager2 by returning the fragment instances from the list it is
 * given, instead of building new ones. Each page's item id is its fragment's hashCode.
 */
package com.prinoren.app.quote.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MarketViewPagerAdapter(
    fragment: Fragment,
    private val fragmentList: MutableList<BaseMarketFragment>
) : FragmentStateAdapter(fragment) {

    /**
     * Mirrors those ids in list order and is changed together with fragmentList, so containsItem
     * stays correct after positions shift.
     */
    private val hashList = mutableListOf<Long>().also {
        fragmentList.forEach { f ->
            it.add(f.hashCode().toLong())
        }
    }

    override fun getItemCount(): Int = fragmentList.size

    fun addFragment(fragment: BaseMarketFragment, position: Int = 0) {
        fragmentList.add(position, fragment)
        hashList.add(position, fragment.hashCode().toLong())
        notifyItemInserted(position)
    }

    fun removeFragment(position: Int = 0) {
        fragmentList.removeAt(position)
        hashList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * fromIndex must be a valid position in the current list.
     */
    fun search(searchText: String, fromIndex: Int) {
        fragmentList[fromIndex].search(searchText)
    }

    override fun createFragment(position: Int): BaseMarketFragment = fragmentList[position]

    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return hashList.contains(itemId)
    }
}
