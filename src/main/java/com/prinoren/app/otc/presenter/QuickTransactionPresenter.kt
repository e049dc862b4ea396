/*
 * Places a one-click trade from the coin, payment and quantity values the view holds. It uses the
 * RequestState fixed at construction and reports the outcome through a single transactionResult
 * callback.
 */
package com.prinoren.app.otc.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.QuickTransactionModule
import com.prinoren.app.otc.response.QuickTransactionResponse
import com.prinoren.app.otc.view.IQuickTransactionView

/**
 * description:一键交易
 */
class QuickTransactionPresenter(val view: IQuickTransactionView, val state: RequestState) {
    /**
     * Built once from the view's activity when the presenter is constructed.
     */
    private val module = QuickTransactionModule(view.obtainActivity())

    fun quickTransaction() {
        // The six request values are read from the view on each call, so the view must hold the
        // final choices before this runs.
        module.quickTransaction(object :
            OnBaseDataListener<QuickTransactionResponse> {
            override fun onError(error: String) {
                // A transport error gives false with the error text, so the view has to read the
                // second argument according to the flag.
                view.transactionResult(false, error)
            }

            override fun onNewData(result: QuickTransactionResponse) {
                // On success the second argument is result.data, not a message. On failure a
                // missing msg is passed on as empty.
                view.transactionResult(result.success, if (result.success) result.data else result.msg ?: "")
            }

        }, state, view.getCoinId(), view.getPaymentId(), view.getPaymentType(), view.getQuantity(), view.getType(), view.getOrderType())
    }

}
