/*
 * Contract account contract with no inputs; results arrive as a ContractConvertResponse or as a
 * failure message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.ContractConvertResponse
import com.prinoren.app.base.BaseView

interface IContractAccountView : BaseView {
    fun getContractConvertSuccess(contractConvertResponse: ContractConvertResponse)
    fun getContractConvertFailure(msg: String)
}
