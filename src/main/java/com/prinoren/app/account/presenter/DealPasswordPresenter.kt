/*
 * Submits a deal password reset: forgetDealPassword reads account type, password and check code
 * from the view at call time, passes them to DealPasswordModule and reports back through
 * operateResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.DealPasswordModule
import com.prinoren.app.account.view.IDealPasswordView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class DealPasswordPresenter(private val view: IDealPasswordView) {
    private val module = DealPasswordModule(view.obtainActivity())

    fun forgetDealPassword(state: RequestState = RequestState.STATE_DIALOG) {
        module.forgetDealPassword(object : OnBaseDataListener<BaseResponse> {
            override fun onError(code: String) {
                view.operateResult(false, code)
            }

            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string; on error, false is reported with the error
                // code as the message.
                view.operateResult(data.success, data.msg.orEmpty())
            }
        }, state, view.getAccountType(), view.getPassword(), view.getCheckCode())
    }
}
