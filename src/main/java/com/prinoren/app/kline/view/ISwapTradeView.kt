/*
 * Supplies a chain and a contract, then receives the swap trade response or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.SwapTradeResponse

interface ISwapTradeView : BaseView {
    fun getChain(): String
    fun getContract(): String
    fun getSwapTradeSuccess(response: SwapTradeResponse)
    fun getSwapTradeFailure(msg: String)
}
