/*
 * Requests a wallet JWT through its module and forwards the response or error code to the view's
 * matching callback.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.assets.module.WalletJWTModule
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：获取钱包JWT
 */
class WalletJWTPresenter(private val view: IWalletJWTView) {

    private val module : WalletJWTModule

    init {
        module = WalletJWTModule(view.obtainActivity())
    }

    /**
     * Reads nothing from the view apart from the activity used at construction; the state defaults
     * to STATE_DIALOG and goes to the module unchanged.
     */
    fun getWalletJWT(state: RequestState = RequestState.STATE_DIALOG){
        module.getWalletJWT(object : OnBaseDataListener<WalletJWTResponse>{
            override fun onNewData(data: WalletJWTResponse) {
                view.getWalletJWTSuccess(data)
            }
            override fun onError(code: String) {
                view.getWalletJWTFailure(code)
            }
        }, state)
    }

}
