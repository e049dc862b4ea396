/*
 * Checks that the account reported after a connect matches the current wallet's address, ignoring
 * case, and shows an error toast when they differ or when the connect fails.
 */
package com.zendetor.gui

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil

internal class ConnectAddressCheckCallback : ConnectCallback {

    override fun onConnected(
        account: Account
    ) {
        val address = account.publicAddress
        // Throws if no wallet has been set, because the wallet is force-unwrapped here.
        val addressInner = WalletAddressUtils.getAddressForWallet(ParticleWallet.wallet!!)
        if (!address.equals(addressInner, true)) {
            ToastyUtil.showError(ParticleNetwork.context.getString(R.string.pn_connect_address_error))
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
