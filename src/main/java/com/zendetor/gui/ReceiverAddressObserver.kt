package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

/**
 * Shows the NFT that the Solana NFT send screen's view model loaded.
 */
class ReceiverAddressObserver(private val fragment: SolWalletNftDetailSendFragment) : (NftInfo) -> Unit {
    override fun invoke(nftInfo: NftInfo) {
        fragment.nftInfo = nftInfo
        fragment.bindNftContent()
    }
}
