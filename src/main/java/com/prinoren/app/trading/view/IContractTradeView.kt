package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.ContractTradeResponse

/** Futures trades, of one order or from an id on (ContractTradePresenter); empty values are not sent. */
interface IContractTradeView : BaseView {
    fun getLimit(): String
    fun getFromId(): String = ""
    fun getSymbol(): String = ""
    fun getOrderId(): String = ""
    fun getContractTradeSuccess(response: ContractTradeResponse)
    fun getContractTradeFailure(msg: String)
}
