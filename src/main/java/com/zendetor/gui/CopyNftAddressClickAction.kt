package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.utils.ToastyUtil

/**
 * Copies the trimmed text of the address view in the [SolWalletNftDetailFragment] to the
 * clipboard and shows a confirmation toast.
 *
 * @property fragment The fragment whose binding holds the text to copy.
 */
internal class CopyNftAddressClickAction(private val fragment: SolWalletNftDetailFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Trimming drops whitespace around the displayed address, so the clipboard holds only the
        // address itself.
        ClipboardUtils.copyText(fragment.binding.tvAddress.text.trim().toString())
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
