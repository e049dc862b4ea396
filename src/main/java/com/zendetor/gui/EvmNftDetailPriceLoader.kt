package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

/**
 * Loads a value from RecentAddressProvider into the EVM NFT send fragment and shows its text in view G,
 * hiding G when there is none.
 */
class EvmNftDetailPriceLoader(private val fragment: EvmWalletNftDetailSendFragment) {
    suspend operator fun invoke() {
        // The result is stored on the fragment before it is checked.
        fragment.recentAddress = RecentAddressProvider.getRecentAddress()
        if (fragment.recentAddress == null) {
            // INVISIBLE, not GONE, keeps G's space in the layout and leaves its old text.
            fragment.binding.G.visibility = View.INVISIBLE
            return
        } else {
            fragment.binding.G.visibility = View.VISIBLE
        }
        fragment.binding.G.text = fragment.recentAddress?.formatAddress
    }
}
