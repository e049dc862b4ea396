/*
 * The getters supply the symbol and the limit as strings; the callbacks receive the parsed order
 * book or a failure message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.ContractDepthResponse

/** Futures order book (ContractDepthPresenter). */
interface IContractDepthView : BaseView {
    fun getSymbol(): String
    fun getLimit(): String
    fun getContractDepthSuccess(response: ContractDepthResponse)
    fun getContractDepthFailure(msg: String)
}
