/*
 * Handles the outcome of a wallet connection started from the EVM NFT send screen. Both success
 * and error dismiss the QR dialog; on success, the connected account is checked against the
 * current wallet.
 */
package com.zendetor.gui

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil

class NftSendConnectCallback(private val fragment: EvmWalletNftDetailSendFragment) :
    ConnectCallback {
    override fun onConnected(account: Account) {
        fragment.walletConnectQrFragment?.dismissAllowingStateLoss()
        // Addresses are compared ignoring case. A mismatch only shows an error toast and leaves
        // the connect button as it was; getWallet()!! throws when no wallet is set.
        if (account.publicAddress.equals(
                WalletAddressUtils.getAddressForWallet(ParticleWallet.getWallet()!!),
                true
            ).not()
        ) {
            val errorMessage =
                fragment.requireContext().getString(R.string.pn_connect_address_error)
            ToastyUtil.showError(errorMessage)
        } else {
            fragment.updateConnectButton()
        }
    }

    override fun onError(error: ConnectError) {
        fragment.walletConnectQrFragment?.dismissAllowingStateLoss()
    }
}
