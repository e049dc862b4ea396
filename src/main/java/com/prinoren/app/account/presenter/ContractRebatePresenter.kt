/*
 * Loads the default contract rebate data through ContractRebateModule and forwards it to the view,
 * or forwards an error string on network failure.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.account.module.ContractRebateModule
import com.prinoren.app.account.view.IContractRebateVIew
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ContractRebatePresenter(private val view: IContractRebateVIew) {
    private val module = ContractRebateModule(view.obtainActivity())

    /**
     * Takes no input from the view beyond its activity. Shows a dialog by default.
     */
    fun getContractRebateDefault(state: RequestState = RequestState.STATE_DIALOG) {
        module.getContractRebate(object : OnBaseDataListener<ContractRebateResponse> {
            override fun onNewData(data: ContractRebateResponse) {
                // The response is forwarded whole without looking at its success flag, so the view
                // decides how to treat a server-side failure.
                view.getContractRebateSuccess(data)
            }

            override fun onError(code: String) {
                // Only network errors reach this callback.
                view.getContractRebateFailure(code)
            }
        }, state)
    }
}
