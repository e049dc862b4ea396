/*
 * Pager adapter over two parallel lists of fragments and titles, filled through addFragment; a
 * position indexes both lists. The first startUpdate captures the ViewPager and sets its offscreen
 * limit to the fragment count, so every page is kept. Fragments added later refresh the adapter
 * and raise the limit. Only the current page is resumed.
 */
package com.zendetor.gui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class TabFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<BaseBindingFragment2<*>>()
    private val titles = ArrayList<CharSequence>()
    private var primaryFragment: Fragment? = null
    private var viewPager: ViewPager? = null
    private val offscreenAll = true

    fun addFragment(fragment: BaseBindingFragment2<*>, title: CharSequence?) {
        fragments.add(fragment)
        // A null title is stored as an empty string, so the two lists stay the same length.
        titles.add(title ?: "")
        // Until startUpdate has captured the pager, fragments are only added to the lists, and the
        // limit is applied once the pager appears.
        if (viewPager != null) {
            notifyDataSetChanged()
            viewPager?.apply {
                // offscreenAll is fixed at true, so the limit equals the page count: three tabs
                // give a limit of 3.
                offscreenPageLimit = if (offscreenAll) fragments.size else 1
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the fragment's hash code, not its position, and FragmentPagerAdapter
        // uses this id to look up fragments it has already added.
        return fragments[position].hashCode().toLong()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        super.setPrimaryItem(container, position, fragment)
        // Keeps track of the fragment of the page currently shown.
        if (primaryFragment !== fragment) {
            primaryFragment = fragment as Fragment
        }
    }

    override fun startUpdate(container: ViewGroup) {
        super.startUpdate(container)
        container.let {
            // Only a ViewPager container is captured and given the limit.
            if (it is ViewPager) {
                viewPager = it
                it.offscreenPageLimit = if (offscreenAll) fragments.size else 1
            }
        }
    }
}
