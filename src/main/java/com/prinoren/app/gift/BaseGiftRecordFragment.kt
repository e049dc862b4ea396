/*
 * Base for gift record fragments; each subclass must implement refresh and load-more.
 */
package com.prinoren.app.gift

import com.prinoren.app.base.BaseBindFragment

abstract class BaseGiftRecordFragment : BaseBindFragment() {

    abstract fun onLoadMore()

    abstract fun onRefresh()
}
