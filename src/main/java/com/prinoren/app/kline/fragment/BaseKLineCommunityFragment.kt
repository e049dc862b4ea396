/*
 * Declares the two list operations, refresh with an optional coin name and load-more, that each
 * K-line community page must supply.
 */
package com.prinoren.app.kline.fragment

import com.prinoren.app.base.BaseBindFragment

/**
 * @Description:  kline-community界面逻辑相似的接口
 */

abstract class BaseKLineCommunityFragment : BaseBindFragment() {
    abstract fun onRefresh(coinName : String?=null)
    abstract fun onLoadMore()
}
