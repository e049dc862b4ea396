/*
 * Supplies market id and min type, then receives a trade response, a separate trade list through
 * onTradeList, or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.TradeListResponse
import com.prinoren.app.trading.entity.TradeResponse

interface IKEntrustView : BaseView {
    fun getMarketId(): String
    fun getMinType(): String
    fun getTradeDataSuccess(response: TradeResponse)
    fun onTradeList(response: TradeListResponse)
    fun getTradeDataFailure(msg:String)
}
