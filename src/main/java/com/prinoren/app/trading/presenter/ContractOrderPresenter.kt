/*
 * Places a contract order using values taken from the view and reports the parsed order response
 * or the error code back to it.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractOrderResponse
import com.prinoren.app.trading.module.ContractOrderModule
import com.prinoren.app.trading.view.IContractOrderView

class ContractOrderPresenter(private val view: IContractOrderView) {

    private val module = ContractOrderModule(view.obtainActivity())

    /**
     * Symbol, side, type, quantity, price, time in force and the reduce-only flag are read from
     * the view at the moment of the call. They are passed to the module in that order with no
     * checks in this class.
     */
    fun contractOrder(state: RequestState = RequestState.STATE_DIALOG) {
        module.contractOrder(object : OnBaseDataListener<ContractOrderResponse> {
            override fun onNewData(data: ContractOrderResponse) {
                view.orderSuccess(data)
            }

            override fun onError(code: String) {
                view.orderFailure(code)
            }
        }, state, view.getSymbol(), view.getSide(), view.getType(), view.getQuantity(), view.getPrice(), view.getTimeInForce(), view.getReduceOnly())
    }
}
