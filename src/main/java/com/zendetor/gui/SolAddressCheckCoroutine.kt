/*
 * Shows the click-to-add label when no address info is stored for this address, wallet and chain
 * type, and hides it otherwise.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

suspend fun checkSolAddress(
    address: String,
    fragment: WalletSolSendFragment,
) {
    val addressInfo = DBService.addressInfoDao.getAddressInfoByAddress(
        ParticleWallet.getWalletAddress(),
        ParticleNetwork.getChainInfo().chainType,
        address,
    )
    if (addressInfo == null) {
        fragment.binding.tvClickToAdd.visibility = View.VISIBLE
    } else {
        // INVISIBLE keeps the label's space in the layout, so hiding it does not shift nearby
        // views.
        fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
    }
}
