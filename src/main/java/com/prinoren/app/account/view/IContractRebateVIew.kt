/*
 * View contract that receives contract rebate data on success, or a message on failure.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.base.BaseView

interface IContractRebateVIew: BaseView {
    fun getContractRebateSuccess(response: ContractRebateResponse)
    fun getContractRebateFailure(msg: String)
}
