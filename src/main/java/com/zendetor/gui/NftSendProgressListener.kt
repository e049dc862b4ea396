/*
 * Progress callback for the Solana NFT send screen: it shows the progress bar, sets the value, and
 * hides the bar once progress passes 99.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class NftSendProgressListener(private val fragment: SolWalletNftDetailSendFragment):Function1<Int,Unit> {
    override fun invoke(progress: Int) {

        val binding: SolNftSendBinding = fragment.binding
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
        binding.progressBar.progress = progress
        // The bar hides at 100 but stays visible at 99.
        if (progress > 99) {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

}
