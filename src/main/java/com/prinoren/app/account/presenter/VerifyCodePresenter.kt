/*
 * Checks the phone, email and Google codes through VerifyCodeModule and reports a single pass or
 * fail result to the view. All three codes are read from the view when verifyCode is called.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.VerifyCodeModule
import com.prinoren.app.account.view.IVerifyCodeView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class VerifyCodePresenter (private val view: IVerifyCodeView) {

    private val module = VerifyCodeModule(view.obtainActivity())

    /**
     * The three codes are passed positionally as phone, email, Google, so their order must match
     * what VerifyCodeModule.verifyCode expects.
     */
    fun verifyCode(state: RequestState = RequestState.STATE_DIALOG){
        module.verifyCode(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string because verifyResult takes a non-null String.
                view.verifyResult(data.success, data.msg?: "")
            }

            // The error code is passed as the message alongside false.
            override fun onError(code: String) {
                view.verifyResult(false, code)
            }
        }, state, view.getPhoneCode(), view.getEmailCode(), view.getGoogleCode())
    }
}
