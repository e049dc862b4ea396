/*
 * Looks up a saved name for an address, keyed by the current wallet address in Tron base58 form
 * and the active chain type, and shows or hides the detail screen's name row.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

suspend fun loadAddressName(address: String, activity: WalletTokenTransDetailEvmActivity) {
    val addressInfo =
        DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.walletAddress.toTronBase58(),
            ParticleNetwork.chainInfo.chainType, address
        )
    // A missing record and an empty name both hide the row.
    if (addressInfo == null || TextUtils.isEmpty(addressInfo.name)) {
        activity.binding.nameContainer.visibility = View.GONE
    } else {
        activity.binding.nameContainer.visibility = View.VISIBLE
        activity.binding.nameText.text = addressInfo.name
    }
}
