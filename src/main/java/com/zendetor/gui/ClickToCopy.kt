/*
 * Makes text views copy their trimmed text to the clipboard on click, with a success toast after
 * each copy.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.gui.utils.ToastyUtil

object ClickToCopy {
    @JvmStatic
    fun bindCopyOnClick(textview: TextView) {
        // The text is read once here, so later edits are not copied, and blank text binds no
        // listener.
        val stgCopied = textview.text.toString().trim()
        if (!TextUtils.isEmpty(stgCopied)) {
            textview.isClickable = true
            textview.setOnClickListener { view ->
                copyToClipboard(stgCopied, view)
            }
        }
    }

    @JvmStatic
    fun copyToClipboard(
        txt: String,
        view: View?,
    ) {
        ClipboardUtils.copyText(txt)
        ToastyUtil.showSuccess(
            R.string.pn_copied_to_clipboard
        )
    }
}
