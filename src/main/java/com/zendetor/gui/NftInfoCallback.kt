package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftInfoCallback(
    private val fragment: EvmWalletNftDetailFragment,
) : (NftInfo) -> Unit {
    override fun invoke(nftInfo: NftInfo) {
        // Stores the received info on the fragment before showNftInfo runs.
        fragment.nftInfo = nftInfo
        fragment.showNftInfo()
    }
}
