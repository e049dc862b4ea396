/*
 * Resets a forgotten password: forgetPassword reads email or phone, password, repeated password,
 * verify code and code type from an IRegisterView at call time. It sends them through
 * ForgotPasswordModule and reports back through forgetPasswordResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.ForgotPasswordModule
import com.prinoren.app.account.view.IRegisterView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ForgotPasswordPresenter(private val view: IRegisterView) {
    private val module = ForgotPasswordModule(view.obtainActivity())

    fun forgetPassword(state: RequestState = RequestState.STATE_DIALOG) {
        module.forgetPassword(object : OnBaseDataListener<BaseResponse> {
            override fun onError(code: String) {
                view.forgetPasswordResult(false, code)
            }

            override fun onNewData(data: BaseResponse) {
                // The response's success flag is passed on, and a null msg becomes empty; on
                // error, false is reported with the code.
                view.forgetPasswordResult(data.success, data.msg.orEmpty())
            }
        }, state, view.getEmailAndPhone(), view.getPassword(), view.getRepeatPassword(), view.getVerifyCode(), view.getCodeType())
    }

}
