package com.prinoren.app.information.fragment

import com.prinoren.app.base.BaseBindFragment

/**
 * Base for community fragments, holding an optional listener with one canScroll(Boolean) callback.
 */
abstract class BaseCommunityFragment : BaseBindFragment() {

    var onRefreshListener: OnRefreshAndLoadMore? = null

    interface OnRefreshAndLoadMore {
        fun canScroll(canScroll: Boolean)
    }
}
