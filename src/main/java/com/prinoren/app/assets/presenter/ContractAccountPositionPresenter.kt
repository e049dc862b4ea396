/*
 * Fetches contract account data and forwards the response or the error code to the view's success
 * or failure method.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.ContractAccountResponse
import com.prinoren.app.assets.module.ContractAccountPositionModule
import com.prinoren.app.assets.view.IContractAccountPositionView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ContractAccountPositionPresenter(private val view: IContractAccountPositionView) {
    private val module: ContractAccountPositionModule =
        ContractAccountPositionModule(view.obtainActivity())

    /**
     * Nothing is read from the view here. Only the request state, STATE_DIALOG by default, can
     * vary between calls, so repeated calls ask the module for the same data.
     */
    fun getContractAccountData(state: RequestState = RequestState.STATE_DIALOG) {
        module.getContractAccountData(object : OnBaseDataListener<ContractAccountResponse> {
            override fun onNewData(data: ContractAccountResponse) {
                view.getContractDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractDataFailure(code)
            }
        }, state)
    }
}
