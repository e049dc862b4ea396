package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.ContractOrderResponse

/** A futures order as ContractOrderPresenter sends it; MARKET orders send no price or timeInForce. */
interface IContractOrderView : BaseView {
    fun getSymbol(): String
    fun getSide(): String
    fun getType(): String
    fun getQuantity(): String
    fun getPrice(): String
    fun getTimeInForce(): String = "GTC"
    /** Empty: reduceOnly is not sent. */
    fun getReduceOnly(): String = ""
    fun orderSuccess(response: ContractOrderResponse)
    fun orderFailure(msg: String)
}
