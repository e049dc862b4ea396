/*
 * Sends the account type, account and code from the view to BindVerifyModule, then reports whether
 * binding verification succeeded, with a message, through bindVerifyResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.BindVerifyModule
import com.prinoren.app.account.view.IBindVerifyView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class BindVerifyPresenter(private val view: IBindVerifyView) {
    private val module = BindVerifyModule(view.obtainActivity())

    /**
     * Uses STATE_REFRESH by default, where most presenters here use STATE_DIALOG.
     */
    fun bindVerify(state: RequestState = RequestState.STATE_REFRESH) {
        module.bindVerify(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // The server's success flag is passed through, and a null msg becomes an empty
                // string.
                view.bindVerifyResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // Network errors always count as failure, with the error string as the message.
                view.bindVerifyResult(false, code)
            }

        }, state, view.getAccountType(), view.getAccount(), view.getCode())
    }
}
