/*
 * Finishes the activity that hosts the NFT send fragment when sending ends, whatever the Boolean
 * result.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SendFinishCallback(val fragment: SolWalletNftDetailSendFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.requireActivity().finish()
    }

}
