/*
 * Sends a login request through LoginModule, which is built from the view's activity, and routes
 * the outcome back to the view. A LoginResponse goes to loginSuccess, and an error code string
 * goes to loginFailure.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.account.module.LoginModule
import com.prinoren.app.account.view.ILoginView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class LoginPresenter(private val view: ILoginView) {
    private val module = LoginModule(view.obtainActivity())

    /**
     * Credentials and codes are read from the view as arguments when login is called, so the view
     * must already hold the current input.
     */
    fun login(state: RequestState = RequestState.STATE_DIALOG) {
        module.login(object : OnBaseDataListener<LoginResponse> {
            override fun onNewData(data: LoginResponse) {
                view.loginSuccess(data)
            }

            override fun onError(code: String) {
                view.loginFailure(code)
            }
        }, state, view.getEmailAndPhone(), view.getPassword(), view.getLoginType(), view.getPhoneCode(), view.getGoogleCode(), view.getEmailCode())
    }
}
