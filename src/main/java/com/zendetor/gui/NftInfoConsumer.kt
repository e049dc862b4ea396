package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

/**
 * 接收NftInfo并交给Fragment处理
 */
class NftInfoConsumer(val fragment: SolWalletNftDetailFragment) : (NftInfo) -> Unit {
    override fun invoke(info: NftInfo) {
        // Stored first, because bindNftDetails is given only the fragment.
        fragment.nftInfo = info
        fragment.bindNftDetails()
    }
}
