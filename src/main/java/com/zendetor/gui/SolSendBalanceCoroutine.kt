/*
 * Loads the most recent address into the Solana NFT send fragment and shows it formatted, or hides
 * the address view while keeping its layout space when there is none.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

suspend fun updateRecentAddress(fragment: SolWalletNftDetailSendFragment) {
    fragment.recentAddress = RecentAddressProvider.getRecentAddress()
    val binding = fragment.binding
    if (fragment.recentAddress == null) {
        binding.addressView.visibility = View.INVISIBLE
    } else {
        binding.addressView.visibility = View.VISIBLE
        binding.addressView.text = fragment.recentAddress?.formatAddress
    }
}
