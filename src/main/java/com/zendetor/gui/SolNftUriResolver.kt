package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

/**
 * Resolves an NFT model URI, relative to the "models/" folder, through the Solana NFT send fragment.
 *
 * @param fragment The SolWalletNftDetailSendFragment used to read the asset.
 */
class SolNftUriResolver(private val fragment: SolWalletNftDetailSendFragment) : Function1<String, Any?> {
    override fun invoke(uri: String): Any? {
        // The uri is taken relative to "models/". A null result is returned as is.
        return fragment.readAssetBuffer("models/$uri")
    }
}
