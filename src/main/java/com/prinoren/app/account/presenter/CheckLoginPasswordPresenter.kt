/*
 * Checks an account and login password through CheckLoginPasswordModule. Successful responses go
 * to checkAccountSuccess. Both server rejections and network errors go to checkAccountFailure with
 * a numeric code and a message.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.CheckAccountResponse
import com.prinoren.app.account.module.CheckLoginPasswordModule
import com.prinoren.app.account.view.ICheckLoginPasswordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CheckLoginPasswordPresenter(private val view: ICheckLoginPasswordView) {

    private val module = CheckLoginPasswordModule(view.obtainActivity())

    fun checkLoginPassword(state: RequestState = RequestState.STATE_DIALOG) {
        module.checkAccount(object : OnBaseDataListener<CheckAccountResponse> {
            override fun onNewData(data: CheckAccountResponse) {
                // The server's success flag picks the branch, and on failure its code and msg are
                // forwarded. A null msg becomes an empty string.
                if (data.success) {
                    view.checkAccountSuccess(data)
                } else {
                    view.checkAccountFailure(data.code, data.msg ?: "")
                }
            }

            override fun onError(code: String) {
                // A network error has no server code, so 0 is sent. For example,
                // onError("timeout") calls checkAccountFailure(0, "timeout").
                view.checkAccountFailure(0, code)
            }

        }, state, view.getAccount(), view.getPassword())
    }
}
