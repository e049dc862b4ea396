/*
 * Sets the transaction password through SetPasswordModule with the password read from the view,
 * and splits the outcome into setPasswordSuccess or failure.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.SetPasswordModule
import com.prinoren.app.account.view.ISetPasswordView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class SetPasswordPresenter(private val view: ISetPasswordView) {
    private val module = SetPasswordModule(view.obtainActivity())

    fun setPassword(state: RequestState = RequestState.STATE_DIALOG) {
        module.setTransactionPassword(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // Only a response with success true counts. A false one goes to failure with its
                // msg or an empty string, the same path a transport error code takes.
                if (data.success)
                    view.setPasswordSuccess()
                else view.failure(data.msg ?: "")
            }

            override fun onError(code: String) {
                view.failure(code)
            }
        }, state, view.getPassword())
    }
}
