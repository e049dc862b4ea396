/*
 * Fetches the wallet's default token and forwards the module's response or error code to the
 * view's success or failure callback.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.WalletTokenResponse
import com.prinoren.app.assets.module.WalletTokenModule
import com.prinoren.app.assets.view.IWalletTokenView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：获取钱包默认Token
 */
class WalletTokenPresenter(private val view: IWalletTokenView) {

    private val module : WalletTokenModule

    init {
        // The module is created once per presenter from the view's activity, and every call reuses
        // it.
        module = WalletTokenModule(view.obtainActivity())
    }

    /**
     * Sends no request parameters besides the state, which defaults to STATE_DIALOG.
     */
    fun getWalletDefaultToken(state: RequestState = RequestState.STATE_DIALOG) {
        module.getWalletDefaultToken(object : OnBaseDataListener<WalletTokenResponse>{
            override fun onNewData(data: WalletTokenResponse) {
                view.getWalletDefaultTokenSuccess(data)
            }
            override fun onError(code: String) {
                view.getWalletDefaultTokenFailure(code)
            }
        }, state)
    }

}
