/*
 * Switches a verification setting through SafeStateModule.switchVerify, sending the check type,
 * status and phone, email and Google codes from the view. Results are reported through
 * operateResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.SafeStateModule
import com.prinoren.app.account.view.ISafeStateView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class SafeStatePresenter(private val view: ISafeStateView) {
    private val module = SafeStateModule(view.obtainActivity())

    fun switch(state: RequestState = RequestState.STATE_DIALOG) {
        module.switchVerify(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // The server's success flag is passed through, so a rejected request arrives with
                // false and its msg, or an empty string.
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.operateResult(false, code)
            }
        }, state, view.getCheckType(), view.getStatus(), view.getPhoneCode(), view.getEmailCode(), view.getGoogleCode())
    }

}
