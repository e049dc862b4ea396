/*
 * Supplies an is-open flag and paging, all as strings. Receives market-warning data, a failure
 * message, or a check result as a flag with text.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.MarketWarningResponse

interface IMarketWarningView : BaseView {
    fun getMarketWaringSuccess(response: MarketWarningResponse)
    fun getMarketWarningFailure(msg: String)
    fun checkMarketWarningResult(isSuccess: Boolean,msg:String)

    fun getIsOpen():String
    fun getPageIndex(): String
    fun getPageSize():String
}
