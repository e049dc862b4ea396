/*
 * Supplies a chain and a contract, then receives the swap analysis response or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.SwapAnalysisResponse

interface ISwapAnalysisView : BaseView {
    fun getChain(): String
    fun getContract(): String
    fun getAnalysisDataSuccess(response: SwapAnalysisResponse)
    fun getAnalysisDataFailure(msg: String)
}
