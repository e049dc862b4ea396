/*
 * Checks an account through CheckAccountModule using the account type, account and type read from
 * the view. A parsed response and a network error are split into separate view callbacks.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.CheckAccountModule
import com.prinoren.app.account.view.ICheckAccountView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CheckAccountPresenter(private val view: ICheckAccountView) {

    private val module = CheckAccountModule(view.obtainActivity())

    fun checkAccount(state: RequestState = RequestState.STATE_REFRESH) {
        // Defaults to STATE_REFRESH rather than a dialog.
        module.checkAccount(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // The whole response is passed on without looking at its success flag, so the view
                // must check data.success itself.
                view.checkAccountSuccess(data)
            }

            override fun onError(code: String) {
                // Only network or transport errors reach this failure callback.
                view.checkAccountFailure(code)
            }

        }, state, view.getAccountType(), view.getAccount(), view.getType())
    }
}
