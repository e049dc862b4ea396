package com.zendetor.gui

import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import kotlinx.coroutines.delay

/**
 * Suspends 200 ms, then shows the soft keyboard for etAddress and focuses it.
 */
suspend fun AddCustomTokenActivity.showKeyboard() {
    delay(200)
    KeyboardUtils.showSoftInput(binding.etAddress)
    binding.etAddress.requestFocus()
}
