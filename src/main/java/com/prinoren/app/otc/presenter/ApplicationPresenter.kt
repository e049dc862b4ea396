/*
 * Drives a merchant application screen with two independent requests. One submits the view's
 * nickname and the other loads the application requirements, and both default to STATE_DIALOG.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.ApplicationModule
import com.prinoren.app.otc.response.ApplyNeedResponse
import com.prinoren.app.otc.view.IApplicationView

class ApplicationPresenter(private val view: IApplicationView) {
    private val module = ApplicationModule(view.obtainActivity())

    @Suppress("UNCHECKED_CAST")
    fun merchantApply(state: RequestState = RequestState.STATE_DIALOG) {
        module.application(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // Server success and server failure both arrive here. The flag and the message,
                // with a null msg passed as empty text, go straight to applicationResult.
                view.applicationResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.applicationResult(false, code)
            }
        }, state, view.getNickName())
    }

    /**
     * Unlike merchantApply, this request sends errors to a separate failure callback instead of
     * sharing the result method.
     */
    fun getApplyNeed(state: RequestState = RequestState.STATE_DIALOG) {
        module.getApplyNeed(object : OnBaseDataListener<ApplyNeedResponse> {
            override fun onNewData(data: ApplyNeedResponse) {
                view.getApplyNeedSuccess(data)
            }

            override fun onError(code: String) {
                view.getApplyNeedFailure(code)
            }
        }, state)
    }
}
