/*
 * Shows the batch-send tools: tapping the NFT card runs BatchNftSendClickAction and tapping the
 * token card runs BatchTokenSendClickAction, each given this fragment.
 */
package com.zendetor.gui.ui.wallet.fragment

import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.BatchNftSendClickAction
import com.zendetor.gui.BatchTokenSendClickAction
import com.zendetor.gui.R
import com.zendetor.gui.WalletToolFragmentBinding

class WalletToolFragment : BaseBindingFragment2<WalletToolFragmentBinding>(R.layout.pn_fragment_wallet_tool) {
    override fun initView() {
    }

    override fun setListeners() {
        // The base class sets up its listeners before these cards are wired.
        super.setListeners()
        binding.mcvNFTBatchSend.setSafeOnClickListener(BatchNftSendClickAction(this))
        binding.mcvTokenBatchSend.setSafeOnClickListener(BatchTokenSendClickAction(this))
    }
}
