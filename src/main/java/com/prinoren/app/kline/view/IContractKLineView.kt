/*
 * Supplies symbol, interval and a limit that defaults to "1000", then receives the contract K-line
 * response or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.ContractKLineResponse

interface IContractKLineView : BaseView {
    fun getSymbol(): String
    fun getInterval(): String
    fun getLimit(): String = "1000"
    fun getKLineDataSuccess(response: ContractKLineResponse)
    fun getKLineDataFailure(msg: String)
}
