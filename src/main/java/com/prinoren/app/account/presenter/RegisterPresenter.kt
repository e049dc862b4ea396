/*
 * Registers an account through RegisterModule. On success it passes a LoginResponse, the same type
 * login produces, to registerSuccess, and failures reach registerFailure.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.account.module.RegisterModule
import com.prinoren.app.account.view.IRegisterView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class RegisterPresenter(private val view: IRegisterView) {
    private val module = RegisterModule(view.obtainActivity())

    /**
     * Password and repeat password are both passed as read from the view, and this presenter does
     * not compare them.
     */
    fun register(state: RequestState = RequestState.STATE_DIALOG) {
        module.register(object : OnBaseDataListener<LoginResponse> {
            override fun onNewData(data: LoginResponse) {
                view.registerSuccess(data)
            }

            override fun onError(code: String) {
                view.registerFailure(code)
            }
        }, state,
                view.getEmailAndPhone(), view.getPassword(), view.getRepeatPassword(),
                view.getInviteCode(), view.getCodeType(), view.getVerifyCode())
    }
}
