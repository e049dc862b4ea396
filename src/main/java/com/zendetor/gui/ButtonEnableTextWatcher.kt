/*
 * Enables the confirm button only when the wallet name field holds non-blank text, and dims it to
 * 40% opacity otherwise; the other two watcher callbacks do nothing.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher

class ButtonEnableTextWatcher(val fragment: ChangeWalletNameFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        fragment.binding.etWalletName.text.run {
            // It reads the field, not s; a name made only of spaces, such as "   ", trims to empty
            // and disables the button.
            val enable = isNotEmpty() && trim().isNotEmpty()
            fragment.binding.mcvConfirm.isEnabled = enable

            if (enable) fragment.binding.mcvConfirm.alpha = 1f
            else fragment.binding.mcvConfirm.alpha = 0.4f
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
