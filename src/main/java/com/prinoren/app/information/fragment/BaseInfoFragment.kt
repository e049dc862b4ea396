package com.prinoren.app.information.fragment

import com.prinoren.app.base.BaseBindFragment

/**
 * Declares the actions a host can call on an information list fragment (refresh, load more,
 * search, tag filter, scroll to top), plus an optional listener for leaving the page or sharing
 * data.
 */
abstract class BaseInfoFragment : BaseBindFragment() {
    var onActionListener: OnActionListener? = null
    abstract fun refresh()
    abstract fun loadMore()
    abstract fun search(key: String)
    abstract fun filter(tagId: String)
    abstract fun scrollToTop()


    interface OnActionListener {
        fun leavePage(action: () -> Unit)
        fun shareTo(data: Any)
    }
}
