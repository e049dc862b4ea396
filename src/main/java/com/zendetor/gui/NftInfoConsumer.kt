package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

/**
 * 接收NftInfo并交给Fragment处理
 */
class NftInfoConsumer(val fragment: SolWalletNftDetailFragment) : (Any?) -> Unit {
    override fun invoke(info: Any?) {
        // Stored first, because bindNftDetails is given only the fragment. The observed event
        // carries an NftInfo.
        fragment.nftInfo = info as NftInfo
        fragment.bindNftDetails()
    }
}
