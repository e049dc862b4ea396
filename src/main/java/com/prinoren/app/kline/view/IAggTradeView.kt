/*
 * Supplies the symbol and a limit that defaults to "20", then receives the aggregated-trade
 * response or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.AggTradeResponse

interface IAggTradeView : BaseView {
    fun getSymbol(): String
    fun getLimit(): String = "20"
    fun getAggTradeSuccess(response: AggTradeResponse)
    fun getAggTradeFailure(msg: String)
}
