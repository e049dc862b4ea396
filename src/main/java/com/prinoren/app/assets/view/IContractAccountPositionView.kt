/*
 * Contract account position contract with no inputs; results arrive as a ContractAccountResponse
 * or as a failure message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.ContractAccountResponse
import com.prinoren.app.base.BaseView

interface IContractAccountPositionView : BaseView {
    fun getContractDataSuccess(contractAccountResponse: ContractAccountResponse)
    fun getContractDataFailure(msg: String)
}
