/*
 * Handles the outcome of a wallet connection started from SwapActivity. Both outcomes dismiss the
 * QR dialog first. A connected account must match the current wallet's address, or an error is
 * shown; only a match refreshes the approve button.
 */
package com.zendetor.gui

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil

class SwapConnectCallback(private val activity: SwapActivity) : ConnectCallback {
    override fun onConnected(account: Account) {
        // The safe call skips a missing dialog, and allowingStateLoss avoids an exception after
        // state is saved.
        activity.qrFragment?.dismissAllowingStateLoss()
        // The true flag compares ignoring case, so mixed-case and lowercase hex match; getWallet()
        // must be non-null.
        if (!account.publicAddress.equals(WalletAddressUtils.getAddressForWallet(ParticleWallet.getWallet()!!), true)) {
            val errorMessage = ParticleNetwork.context.getString(R.string.pn_connect_address_error)
            ToastyUtil.showError(errorMessage)
            return
        }
        activity.apply {
            updateApproveButton()
        }
    }

    override fun onError(error: ConnectError) {
        activity.qrFragment?.dismissAllowingStateLoss()
        ToastyUtil.showError(error.message)
    }
}
