/*
 * Adds or edits a payment method, sending the field values the view holds at call time. Both
 * methods report through the same operateResult callback, so the callback alone does not tell the
 * view which operation finished.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.PaymentModule
import com.prinoren.app.otc.view.IPaymentView

class PaymentPresenter(val view: IPaymentView) {
    private val module = PaymentModule(view.obtainActivity())

    fun bindPayment(state: RequestState = RequestState.STATE_DIALOG) {
        module.bindPayment(object : OnBaseDataListener<BaseResponse>{
            override fun onError(error: String) {
                view.operateResult(false, error)
            }

            override fun onNewData(result: BaseResponse) {
                // A null message becomes an empty string, while a transport error gives false with
                // the error text.
                view.operateResult(result.success, result.msg?:"")
            }
        }, state, view.getNickName(), view.getAccount(), view.getQrCodeOrBank(), view.getType())
    }

    /**
     * Sends the same fields as bindPayment and adds view.getPaymentId(), which picks the entry to
     * change.
     */
    fun modifyPayment(state: RequestState = RequestState.STATE_DIALOG) {
        module.modifyPayment(object :
            OnBaseDataListener<BaseResponse>{
            override fun onError(error: String) {
                view.operateResult(false, error)
            }

            override fun onNewData(result: BaseResponse) {
                view.operateResult(result.success, result.msg?:"")
            }

        }, state, view.getNickName(), view.getAccount(), view.getQrCodeOrBank(), view.getType(), view.getPaymentId())
    }

}
