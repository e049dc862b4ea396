/*
 * The view supplies no request values; it only receives the open orders or a failure message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.ContractEntrustResponse

/** Open futures orders (ContractEntrustPresenter). */
interface IContractEntrustView : BaseView {
    fun getContractEntrustSuccess(response: ContractEntrustResponse)
    fun getContractEntrustFailure(msg: String)
}
