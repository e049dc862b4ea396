/*
 * Requests a Google rebind: reBindGoogle reads account, password, phone code, email code, Google
 * key and Google code from the view at call time. It sends them through ForgetGoogleModule and
 * reports the success flag and message through operateResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.ForgetGoogleModule
import com.prinoren.app.account.view.IForgetGoogleView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ForgetGooglePresenter(private val view: IForgetGoogleView) {
    private val module = ForgetGoogleModule(view.obtainActivity())

    fun reBindGoogle(state: RequestState = RequestState.STATE_DIALOG) {
        module.reBindGoogle(object : OnBaseDataListener<BaseResponse> {
            override fun onError(code: String) {
                view.operateResult(false, code)
            }

            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string; on error, false is reported with the error
                // code.
                view.operateResult(data.success, data.msg.orEmpty())
            }
        }, state, view.getAccount(), view.getPassword(), view.getPhoneCode(), view.getEmailCode(), view.getGoogleKey(), view.getGoogleCode())
    }
}
