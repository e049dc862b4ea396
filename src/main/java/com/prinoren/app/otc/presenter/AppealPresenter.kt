/*
 * Sends an appeal built from the order id, type and reason that the view supplies. The outcome is
 * reported through the single callback appealResult, and the state defaults to STATE_REFRESH.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.AppealModule
import com.prinoren.app.otc.view.IAppealView

class AppealPresenter(private val view: IAppealView) {
    private val module = AppealModule(view.obtainActivity())

    @Suppress("UNCHECKED_CAST")
    fun appeal(state: RequestState = RequestState.STATE_REFRESH) {
        module.appeal(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.appealResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // Transport errors reuse appealResult with success set to false and the error code
                // as the message.
                view.appealResult(false, code)
            }
        }, state, view.getOrderId(), view.getType(), view.getReason())
    }
}
