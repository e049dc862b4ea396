/*
 * Drives the fragment's progress bar: it shows the bar if hidden, sets the truncated integer
 * value, and hides it once the value exceeds 99, so 99.9 stays visible as 99 while 100 hides it.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

class NftDetailProgressCallback(val fragment: SolWalletNftDetailFragment) : Function1<Number, Unit> {
    override fun invoke(progress: Number) {
        val pint = progress.toInt()
        if (fragment.binding.progressBar.visibility != View.VISIBLE) {
            fragment.binding.progressBar.visibility = View.VISIBLE
        }
        fragment.binding.progressBar.progress = pint
        if (pint > 99) {
            fragment.binding.progressBar.visibility = View.INVISIBLE
        }
    }
}
