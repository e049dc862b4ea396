/*
 * Applies a chosen NFT to the send fragment: it stores the selection first, then refreshes the
 * media view and gas estimate.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftSelectedHandler(
    private val fragment: EvmWalletNftDetailSendFragment
) : (NftInfo) -> Unit {
    override fun invoke(nftInfo: NftInfo) {
        fragment.nftInfo = nftInfo
        fragment.updateMediaView()
        fragment.requestGasEstimate()
    }
}
