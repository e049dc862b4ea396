/*
 * Sets the payment password through PayPasswordModule, sending the new password plus the SMS,
 * email and Google codes read from the view. Both outcomes are reported through view.result.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.PayPasswordModule
import com.prinoren.app.account.view.IPayPasswordView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PayPasswordPresenter(private val view: IPayPasswordView) {
    private val module = PayPasswordModule(view.obtainActivity())

    fun setPayPassword(state: RequestState = RequestState.STATE_DIALOG) {
        module.setPayPassword(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // Any response counts as success without checking data.success, and a null msg
                // becomes an empty string.
                view.result(true, data.msg ?: "")
            }

            override fun onError(code: String) {
                // On error, the code string fills the message slot.
                view.result(false, code)
            }
        }, state, view.getPayPassword(), view.getSmsCode(), view.getEmailCode(), view.getGoogleCode())
    }

}
