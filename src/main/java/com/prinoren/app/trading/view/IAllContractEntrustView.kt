package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.ContractEntrustResponse

/** All futures orders, as AllContractEntrustPresenter asks for and hands on. */
interface IAllContractEntrustView : BaseView {
    /** Page size of the allOrders query. */
    fun getLimit(): String = "50"
    fun getOrderId(): String
    fun getContractEntrustSuccess(response: ContractEntrustResponse)
    fun getContractEntrustFailure(msg: String)
}
