/*
 * Fetches contract trade records for a symbol and forwards the parsed response or the error code
 * to the view's success or failure callback.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractTradeResponse
import com.prinoren.app.trading.module.ContractTradeModule
import com.prinoren.app.trading.view.IContractTradeView

class ContractTradePresenter(private val view: IContractTradeView) {

    private val module = ContractTradeModule(view.obtainActivity())

    /**
     * Limit, from id, symbol and order id are read from the view at call time and passed to the
     * module in that order. The default state is dialog.
     */
    fun getContractTrade(state: RequestState = RequestState.STATE_DIALOG) {
        module.getContractTrade(object : OnBaseDataListener<ContractTradeResponse> {
            override fun onNewData(data: ContractTradeResponse) {
                view.getContractTradeSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractTradeFailure(code)
            }
        }, state, view.getLimit(), view.getFromId(), view.getSymbol(), view.getOrderId())
    }
}
