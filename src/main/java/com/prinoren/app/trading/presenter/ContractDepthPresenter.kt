/*
 * Requests order-book depth for one contract symbol and hands the parsed response or the error
 * code to the view.
 */
package com.prinoren.app.trading.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractDepthResponse
import com.prinoren.app.trading.module.ContractDepthModule
import com.prinoren.app.trading.view.IContractDepthView

class ContractDepthPresenter(private val view: IContractDepthView) {

    private val module = ContractDepthModule(view.obtainActivity())

    /**
     * Symbol and limit are read from the view when the call is made. The default state is dialog
     * rather than refresh.
     */
    fun getContractDepth(state: RequestState = RequestState.STATE_DIALOG) {
        module.getContractDepth(object : OnBaseDataListener<ContractDepthResponse> {
            override fun onNewData(data: ContractDepthResponse) {
                view.getContractDepthSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractDepthFailure(code)
            }
        }, state, view.getSymbol(), view.getLimit())
    }

}
