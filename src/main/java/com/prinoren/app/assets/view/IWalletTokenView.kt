/*
 * Wallet default token contract with no inputs; it receives a WalletTokenResponse or a failure
 * message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.WalletTokenResponse
import com.prinoren.app.base.BaseView

interface IWalletTokenView : BaseView {
    fun getWalletDefaultTokenSuccess(walletTokenResponse: WalletTokenResponse)
    fun getWalletDefaultTokenFailure(msg: String)
}
