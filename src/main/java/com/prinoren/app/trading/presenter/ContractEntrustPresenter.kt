/*
 * Fetches the current contract entrusts through the module and passes the parsed response or the
 * error code to the view's success or failure callback.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractEntrustResponse
import com.prinoren.app.trading.module.ContractEntrustModule
import com.prinoren.app.trading.view.IContractEntrustView

class ContractEntrustPresenter(private val view: IContractEntrustView) {

    private val module = ContractEntrustModule(view.obtainActivity())

    /**
     * No query values come from the view. Only the request state varies, defaulting to refresh.
     */
    fun getContractEntrust(state: RequestState = RequestState.STATE_REFRESH) {
        module.getContractEntrust(object : OnBaseDataListener<ContractEntrustResponse> {
            override fun onNewData(data: ContractEntrustResponse) {
                view.getContractEntrustSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractEntrustFailure(code)
            }
        }, state)
    }
}
