/*
 * Fetches an account balance for the view. getBalance passes the view's account type and coin name
 * to the module, and the module's callback is routed to either the view's success method or its
 * failure method.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.BalanceResponse
import com.prinoren.app.assets.module.AccountBalanceModule
import com.prinoren.app.assets.view.IAccountBalanceView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AccountBalancePresenter(private val view: IAccountBalanceView) {
    private val module: AccountBalanceModule = AccountBalanceModule(view.obtainActivity())

    /**
     * The account type and coin name are read from the view when this is called, so the view must
     * hold its current values first.
     */
    fun getBalance(state: RequestState = RequestState.STATE_DIALOG) {
        module.getBalance(object : OnBaseDataListener<BalanceResponse> {
            override fun onNewData(data: BalanceResponse) {
                view.getBalanceSuccess(data)
            }

            override fun onError(code: String) {
                view.getBalanceFailure(code)
            }
        }, state, view.getAccountType(), view.getCoinName())

    }
}
