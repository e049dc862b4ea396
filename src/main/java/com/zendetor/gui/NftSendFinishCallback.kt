package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

/**
 * Callback for the end of an NFT send within an Evm wallet NFT detail fragment; closes the hosting activity.
 *
 * @param fragment The Evm wallet NFT detail send fragment associated with this callback.
 */
class NftSendFinishCallback(private val fragment: EvmWalletNftDetailSendFragment) : (Boolean) -> Unit {
    /**
     * Invoked when the NFT send finishes.
     *
     * @param finished Boolean value passed by the send flow; the activity is closed either way.
     */
    override fun invoke(finished: Boolean) {
        // requireActivity throws if the fragment is already detached when the send finishes.
        fragment.requireActivity().finish()
    }
}
