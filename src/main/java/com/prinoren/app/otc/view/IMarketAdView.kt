/*
 * Seven string getters supply filters and paging, with page index and size also as strings, and a
 * success and failure pair receives MarketAdResponse or an error message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.MarketAdResponse

/**
 * 点击我要卖获取列表View
 */
interface IMarketAdView : BaseView {

    fun getCoinId(): String

    fun getCurrencyId(): String

    fun getCny(): String

    fun getPaymentType(): String

    fun getType(): String

    fun getPageIndex(): String

    fun getPageSize(): String

    fun getMarketAdSuccess(response: MarketAdResponse)

    fun getMarketAdFailure(msg: String)
}
