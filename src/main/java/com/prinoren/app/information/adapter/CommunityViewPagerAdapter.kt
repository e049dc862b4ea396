/*
 * Serves a fixed list of fragments as ViewPager2 pages hosted by an activity, and copies the
 * community tag id into each fragment's existing arguments when the pager asks for it.
 */
package com.prinoren.app.information.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommunityViewPagerAdapter(
    activity: FragmentActivity,
    private val fragmentList: List<Fragment>,
    private val tagId: String = ""
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentList[position]
        // With `?.`, a fragment that has no arguments bundle gets no tag id; an existing
        // `community_tag_id` entry is overwritten.
        fragment.arguments?.putAll(bundleOf("community_tag_id" to tagId))
        return fragment
    }
}
