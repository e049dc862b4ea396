/*
 * Supplies market id and min type, then receives a trade response or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.TradeResponse

interface IKTradeView : BaseView {
    fun getMarketId(): String
    fun getMinType(): String
    fun getTransferSuccess(response: TradeResponse)
    fun getTransferFailure(msg:String)
}
