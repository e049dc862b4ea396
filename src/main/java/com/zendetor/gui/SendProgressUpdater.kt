/*
 * Updates the progress bar on the send screen, making it visible on every update and hiding it
 * again once progress goes above 99, so a value of 100 hides it.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class SendProgressUpdater(private val fragment: EvmWalletNftDetailSendFragment): (Int) -> Unit {
    override fun invoke(loadPro: Int) {
        if (fragment.binding.progressBar.visibility != View.VISIBLE) fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.progressBar.progress = loadPro

        if (loadPro > 99) fragment.binding.progressBar.visibility = View.INVISIBLE
    }
}
