/*
 * Contract list contract with no inputs; results arrive as a ContractAssetResponse or as a failure
 * message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.ContractAssetResponse
import com.prinoren.app.base.BaseView

interface IContractListView : BaseView {
    fun getContractAssetSuccess(contractAssetResponse: ContractAssetResponse)
    fun getContractAssetFailure(msg: String)
}
