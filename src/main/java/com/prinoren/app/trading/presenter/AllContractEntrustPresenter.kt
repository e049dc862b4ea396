/*
 * Fetches all contract entrusts through the module and forwards the outcome to the view: parsed
 * data goes to the success callback, an error code to the failure callback.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractEntrustResponse
import com.prinoren.app.trading.module.AllContractEntrustModule
import com.prinoren.app.trading.view.IAllContractEntrustView

class AllContractEntrustPresenter(private val view: IAllContractEntrustView) {

    private val module = AllContractEntrustModule(view.obtainActivity())

    /**
     * Limit and order id are read from the view when the call is made, so the view must already
     * hold the paging values for this request. The default state is refresh.
     */
    fun getAllContractEntrust(state: RequestState = RequestState.STATE_REFRESH) {
        module.getAllContractEntrust(object : OnBaseDataListener<ContractEntrustResponse> {
            override fun onNewData(data: ContractEntrustResponse) {
                view.getContractEntrustSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractEntrustFailure(code)
            }
        }, state, view.getLimit(), view.getOrderId())
    }
}
