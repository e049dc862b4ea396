/*
 * Cancels contract orders either by order id or for a whole symbol, and turns each outcome into a
 * view callback. On both paths, an error code or a response whose success is false is reported
 * through cancelOrderResult.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.module.ContractCancelModule
import com.prinoren.app.trading.view.IContractCancelView

class ContractCancelPresenter(private val view: IContractCancelView) {

    private val module = ContractCancelModule(view.obtainActivity())

    /**
     * Symbol and order id are both read from the view at call time. The default state is dialog.
     */
    fun cancelEntrustById(state: RequestState = RequestState.STATE_DIALOG) {
        module.cancelEntrustById(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A response with success false also arrives here and is passed on unchanged. A
                // missing msg becomes an empty string.
                view.cancelOrderResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // The error code is passed in the message position with a false result.
                view.cancelOrderResult(false, code)
            }
        }, state, view.getCancelSymbol(), view.getOrderId())
    }

    /**
     * Only the symbol is sent, with no order id. A success reports the symbol whose orders went;
     * a failure takes the same path as above.
     */
    fun cancelEntrustBySymbol(state: RequestState = RequestState.STATE_DIALOG) {
        // Read once before the request, so the success callback reports the symbol that was sent
        // even if the view's selection changes meanwhile.
        val symbol = view.getCancelSymbol()
        module.cancelEntrustBySymbol(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                if (data.success) view.cancelAllResult(true, symbol) else view.cancelOrderResult(false, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.cancelOrderResult(false, code)
            }
        }, state, symbol)
    }
}
