package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.AggTradeResponse

interface IAggTradeView : BaseView {
    val symbol: String
    /**
     * Kept as a string; defaults to "20" unless an implementer overrides it.
     */
    val limit: String
        get() = "20"
    fun getAggTradeSuccess(response: AggTradeResponse)
    fun getAggTradeFailure(msg: String)
}
