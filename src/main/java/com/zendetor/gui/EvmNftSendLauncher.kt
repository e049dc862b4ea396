/*
 * Click action that opens the EVM NFT send screen, passing the detail fragment's nftDetailParams
 * under RouterPath.NftDetails as the extra key. The Boolean argument is ignored. requireActivity
 * throws if the fragment is not attached.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity

class EvmNftSendLauncher(private val fragment: EvmWalletNftDetailFragment): Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        fragment.requireActivity().startActivity(
            Intent(
                fragment.requireActivity(),
                EvmWalletNftDetailSendActivity::class.java
            ).apply {
                val params = fragment.nftViewModelLazy.value.nftDetailParams
                putExtra(RouterPath.NftDetails.toString(), params)
            })
    }
}
