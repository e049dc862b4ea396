/*
 * Fetches contract cash flow records and forwards the parsed response or the error code to the
 * view's success or failure callback.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.CashFlowResponse
import com.prinoren.app.trading.module.ContractFlowModule
import com.prinoren.app.trading.view.IContractFlowView

class ContractFlowPresenter(private val view: IContractFlowView) {

    private val module = ContractFlowModule(view.obtainActivity())

    /**
     * Only the limit comes from the view, read at call time. The default state is dialog.
     */
    fun getCashFlow(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCashFlow(object : OnBaseDataListener<CashFlowResponse> {
            override fun onNewData(data: CashFlowResponse) {
                view.getCashFlowSuccess(data)
            }

            override fun onError(code: String) {
                view.getCashFlowFailure(code)
            }
        }, state, view.getLimit())
    }
}
