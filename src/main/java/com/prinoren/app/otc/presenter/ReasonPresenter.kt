/*
 * Sends the order id and reason read from the view through the module, then reports back to the
 * view as a success flag plus a message.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.ReasonModule
import com.prinoren.app.otc.view.IReasonView

class ReasonPresenter(private val view: IReasonView) {
    private val module = ReasonModule(view.obtainActivity())

    fun uploadReason(state: RequestState = RequestState.STATE_REFRESH) {
        module.uploadReason(object : OnBaseDataListener<BaseResponse> {
            // A null msg becomes an empty string, and the empty run block makes each override
            // return Unit.
            override fun onNewData(data: BaseResponse) = view.uploadReasonResult(data.success, data.msg ?: "")
                    .run {  }

            // On failure the error code is passed where the message goes.
            override fun onError(code: String) = view.uploadReasonResult(false, code).run {  }
        }, state, view.getOrderId(), view.getReason())
    }
}
