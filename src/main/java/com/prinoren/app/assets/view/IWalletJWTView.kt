/*
 * Wallet JWT contract with no inputs; it receives a WalletJWTResponse on success or a failure
 * message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.base.BaseView

interface IWalletJWTView : BaseView {
    fun getWalletJWTSuccess(walletJWTResponse: WalletJWTResponse)
    fun getWalletJWTFailure(msg: String)
}
