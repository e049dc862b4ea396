/*
 * Requests the user's payment methods and passes either the response or the error text to the
 * view. Only the RequestState goes with the request.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.PaymentListModule
import com.prinoren.app.otc.response.PaymentListResponse
import com.prinoren.app.otc.view.IPaymentListView

class PaymentListPresenter(private val view: IPaymentListView){
    /**
     * Built once from the view's activity, so that activity must exist at construction.
     */
    private val module = PaymentListModule(view.obtainActivity())

    fun getPaymentList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getPaymentList(object :
            OnBaseDataListener<PaymentListResponse>{
            override fun onError(error: String) {
                view.getPaymentListFailure(error)
            }

            override fun onNewData(result: PaymentListResponse) {
                // The response goes to the success callback without its success flag being
                // checked.
                view.getPaymentListSuccess(result)
            }

        }, state)
    }
}
