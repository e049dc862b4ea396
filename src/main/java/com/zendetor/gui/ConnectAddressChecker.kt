/*
 * When a wallet connection succeeds, checks that the connected account matches the current
 * wallet's address and shows an error toast if it does not. Connection errors do nothing.
 */
package com.zendetor.gui

import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import com.zendetor.gui.utils.ToastyUtil

class ConnectAddressChecker : WallectConnectTabCallback {
    override fun onConnect(account: Account, wallectName: String) {
        // The match ignores case, and the !! throws if ParticleWallet.wallet is null.
        if (!account.publicAddress.equals(
                WalletAddressUtils.getAddressForWallet(
                    ParticleWallet.wallet!!
                ), ignoreCase = true
            )
        ) {
            ToastyUtil.showError(ParticleNetwork.context.getString(R.string.pn_connect_address_error))
        }
    }

    override fun onConnectError(error: ConnectError) {
        // connection errors are ignored here
    }
}
