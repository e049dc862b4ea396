package com.zendetor.gui

import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import kotlinx.coroutines.delay

/**
 * Opens the keyboard on the address field once the screen has settled.
 */
class ShowKeyboardCoroutine(private val activity: AddCustomTokenActivity) {
    suspend fun run() {
        delay(300)
        activity.binding.etAddress.requestFocus()
        KeyboardUtils.showSoftInput(activity.binding.etAddress)
    }
}
