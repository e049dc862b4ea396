/*
 * Deletes the payment entry whose id the view supplies and reports the outcome through
 * deleteResult. On success it passes the server's flag and message, and when the request fails it
 * passes false with the error code.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.DeletePaymentModule
import com.prinoren.app.otc.view.IDeletePaymentView

class DeletePaymentPresenter(private val view: IDeletePaymentView) {
    private val module = DeletePaymentModule(view.obtainActivity())

    /**
     * The state defaults to STATE_DIALOG when the caller gives none.
     */
    @Suppress("UNCHECKED_CAST")
    fun deletePayment(state: RequestState = RequestState.STATE_DIALOG) {
        module.deletePayment(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.deleteResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.deleteResult(false, code)
            }
        }, state, view.getPaymentId())
    }
}
