/*
 * Base for record-tab fragments, letting a host send refresh and load-more to each page.
 */
package com.prinoren.app.trading

import com.prinoren.app.base.BaseBindFragment

abstract class BaseContractRecordFragment : BaseBindFragment() {

    /**
     * 刷新
     */
    abstract fun onRefresh()

    /**
     * 上拉加载
     */
    abstract fun onLoadMore()
}
