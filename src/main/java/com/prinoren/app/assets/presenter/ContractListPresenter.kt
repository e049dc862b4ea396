/*
 * Fetches the list of contract assets and routes the response or the error code to the view.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.ContractAssetResponse
import com.prinoren.app.assets.module.ContractListModule
import com.prinoren.app.assets.view.IContractListView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ContractListPresenter(private val view: IContractListView) {
    private val module: ContractListModule = ContractListModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH rather than the dialog default used by the contract account
     * presenters. No inputs come from the view, so every call asks for the same list and only the
     * state differs.
     */
    fun getContractAssetList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getContractAsset(object : OnBaseDataListener<ContractAssetResponse> {
            override fun onNewData(data: ContractAssetResponse) {
                view.getContractAssetSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractAssetFailure(code)
            }
        }, state)
    }
}
