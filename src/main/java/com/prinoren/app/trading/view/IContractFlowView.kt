/*
 * The view supplies only the limit, as a string, and receives the cash flow response or a failure
 * message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.CashFlowResponse

/** Futures cash flow (ContractFlowPresenter). */
interface IContractFlowView : BaseView {
    fun getLimit(): String
    fun getCashFlowSuccess(response: CashFlowResponse)
    fun getCashFlowFailure(msg: String)
}
