package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

internal class ModelUriResolver(
    private val fragment: EvmWalletNftDetailSendFragment
) : (String) -> Any? {

    /**
     * Resolves a model URI relative to the models/ asset folder.
     */
    override fun invoke(uri: String): Any? =
        fragment.loadAssetBuffer("models/" + uri)
}
