/*
 * Shows the add-address view when no stored address info matches the recipient for the current
 * wallet and chain type, and hides it otherwise.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

suspend fun WalletEvmSendFragment.checkWalletEvmSendAddress() {
    val db = DBService.addressInfoDao
    // sendParams and its toAddress must both be set; either being null throws.
    val list = db.getAddressInfoByAddress(
        ParticleWallet.getWalletAddressWithTron(),
        ParticleNetwork.getChainInfo().chainType,
        walletViewModel.sendParams!!.toAddress!!
    )
    if (list == null) {
        binding.addAddressView.visibility = View.VISIBLE
    } else {
        binding.addAddressView.visibility = View.INVISIBLE
    }
}
