/*
 * Does the same as the activity-hosted pager adapter but is hosted by a parent fragment, handing
 * out the pre-built fragments and adding the tag id to their arguments.
 */
package com.prinoren.app.information.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommunityViewPagerFragmentAdapter(
    fragment: Fragment,
    private val fragmentList: List<Fragment>,
    private val tagId: String = ""
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentList[position]
        // The same instance from the list is returned each time, and nothing is attached when its
        // arguments are null.
        fragment.arguments?.putAll(bundleOf("community_tag_id" to tagId))
        return fragment
    }
}
