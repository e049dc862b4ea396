/*
 * The view names the market by id; the two callbacks receive parsed socket messages, one for the
 * trade list and one for the current orders.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.CurrentEntrustResponse
import com.prinoren.app.trading.entity.TradeListResponse

/** Spot socket topics of one market (TradeSocketPresenter). */
interface ITradeSocketView : BaseView {
    fun getMarketId(): String
    fun onTradeList(response: TradeListResponse)
    fun onCurrentEntrust(response: CurrentEntrustResponse)
}
