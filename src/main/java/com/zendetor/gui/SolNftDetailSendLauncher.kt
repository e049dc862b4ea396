/*
 * Opens the Solana NFT send screen from the detail fragment. It passes the view model's NFT detail
 * params under the NftDetails route key.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendActivity

class SolNftDetailSendLauncher(private val fragment: SolWalletNftDetailFragment): Function1<Boolean, Unit> {
    /**
     * The loading flag is never read, so every invocation starts the activity, whatever value is
     * passed.
     */
    override fun invoke(loading: Boolean) {
        val context = fragment.requireActivity()
        val intent = Intent(fragment.requireActivity(), SolWalletNftDetailSendActivity::class.java)
        intent.putExtra(
            RouterPath.NftDetails.toString(),
            fragment.viewModel.nftDetailParams
        )
        context.startActivity(intent)
    }
}
