/*
 * Supplies a chain and a contract, then receives the swap pool response or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.SwapPoolResponse

interface ISwapPoolView : BaseView {
    fun getChain(): String
    fun getContract(): String
    fun getPoolDataSuccess(response: SwapPoolResponse)
    fun getPoolDataFailure(msg: String)
}
