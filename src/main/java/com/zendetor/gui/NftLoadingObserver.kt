package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

/**
 * Hides the Solana NFT detail screen's progress indicator once its view model stops loading.
 */
class NftLoadingObserver(private val fragment: SolWalletNftDetailFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (!loading) {
            fragment.binding.progressBar.visibility = View.INVISIBLE
        }
    }
}
