/*
 * Copies the trimmed text of the fragment's tvContent to the clipboard and shows a success toast
 * when invoked as a click handler.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.gui.utils.ToastyUtil

class CopyTextClickHandler(
    val fragment: ExportPrivateKeyFragment
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        val text = fragment.binding.tvContent.text.toString().trim()
        ClipboardUtils.copyText(text)
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
