/*
 * Shows the fragment's progress bar, sets its value, and hides it again once progress passes 99.
 * For example, 100 hides the bar, while 99 keeps it shown.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class NftDetailProgressListener(val fragment: EvmWalletNftDetailFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (fragment.binding.progressBar.visibility != View.VISIBLE) {
            fragment.binding.progressBar.visibility = View.VISIBLE
        }
        fragment.binding.progressBar.progress = progress
        if (progress > 99) {
            fragment.binding.progressBar.visibility = View.INVISIBLE
        }
    }
}
