/*
 * Submits a trade to the given url with order fields read from the view, then reports the outcome
 * back to the view.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.TransactionModule
import com.prinoren.app.otc.response.TransactionResponse
import com.prinoren.app.otc.view.ITransactionView

class TransactionPresenter(val view: ITransactionView) {
    private val module = TransactionModule(view.obtainActivity())

    /**
     * Defaults to dialog state rather than refresh, and all nine request values are read from the
     * view at call time, after url.
     */
    fun transaction(url: String, state: RequestState = RequestState.STATE_DIALOG) {
        module.transaction(object : OnBaseDataListener<TransactionResponse>{
            // The second argument is data.data on success and data.msg otherwise, so the view must
            // use the flag to tell them apart.
            override fun onNewData(data: TransactionResponse) = view.transactionResult(data.success, if (data.success) data.data else data.msg).run {  }

            override fun onError(code: String) = view.transactionResult(false, code).run {  }
        }, state, url, view.getOrderId(), view.getQuantity(), view.getVersion(), view.getBusinessUserId(), view.getPaymentId(), view.getPaymentType(),
            view.getCoinId(), view.getPrice(), view.getAmount())
    }
}
