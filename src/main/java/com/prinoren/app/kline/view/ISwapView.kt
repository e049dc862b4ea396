/*
 * Supplies market, size, chain and contract, then receives swap K-line data and swap token data
 * through two separate success callbacks, which share one failure callback.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.SwapKLineResponse
import com.prinoren.app.kline.entity.SwapTokenResponse

interface ISwapView : BaseView {
    fun getMarket(): String
    fun getSize(): String
    fun getChain(): String
    fun getContract(): String
    fun getSwapKLineDataSuccess(response: SwapKLineResponse)
    fun getSwapTokenDataSuccess(response: SwapTokenResponse)
    fun failure(msg: String)
}
