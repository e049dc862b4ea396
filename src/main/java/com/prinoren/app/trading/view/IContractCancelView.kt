package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView

/** Cancelling futures orders, one by id or all of a symbol (ContractCancelPresenter). */
interface IContractCancelView : BaseView {
    fun getCancelSymbol(): String
    fun getOrderId(): String
    fun cancelOrderResult(isSuccess: Boolean, msg: String)
    fun cancelAllResult(isSuccess: Boolean, symbol: String)
}
