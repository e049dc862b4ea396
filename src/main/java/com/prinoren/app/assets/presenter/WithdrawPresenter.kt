/*
 * Submits a coin withdrawal and routes the module's result or error code to the view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.WithdrawResult
import com.prinoren.app.assets.module.WithdrawModule
import com.prinoren.app.assets.view.IWithdrawView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：提币
 */
class WithdrawPresenter(private val view: IWithdrawView) {

    private val module : WithdrawModule

    init {
        module = WithdrawModule(view.obtainActivity())
    }

    /**
     * Address, quantity, coin id, password and the three verification codes are read from the view
     * at call time and passed positionally, so their order must match the module's parameters; the
     * state defaults to STATE_DIALOG.
     */
    fun withdraw(state: RequestState = RequestState.STATE_DIALOG) {
        module.withdraw(object : OnBaseDataListener<WithdrawResult>{
            override fun onNewData(data: WithdrawResult) {
                view.withdrawSuccess(data)
            }
            override fun onError(code: String) {
                view.withdrawFailure(code)
            }
        }, state, view.getAddress(), view.getQuantity(), view.getCurrentCoinId(), view.getPassword(), view.getEmailCode(), view.getPhoneCode(), view.getGoogleCode())
    }

}
