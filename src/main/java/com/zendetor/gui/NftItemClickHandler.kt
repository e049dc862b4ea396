/*
 * Opens the NFT details route for a tapped NFT, passing that NFT's mint and token id.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.wallet.fragment.WalletNFTSFragment

class NftItemClickHandler(private val fragment: WalletNFTSFragment) : (NftInfo) -> Unit {
    override fun invoke(nftInfo: NftInfo) {
        // Does nothing when the fragment is detached, since a null context leaves no screen to
        // navigate from.
        fragment.context ?: return

        val params = NftDetailParams(nftInfo.mint, nftInfo.tokenId)
        PNRouter.build(RouterPath.NftDetails, params).navigation()
    }
}
