/*
 * Contract position contract with no inputs; the result arrives as a ContractPositionResponse or
 * as a failure message string.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.base.BaseView

interface IContractPositionView : BaseView {
    fun getContractPositionSuccess(contractPositionResponse: ContractPositionResponse)
    fun getContractPositionFailure(msg: String)
}
