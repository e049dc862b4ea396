/*
 * After suspending one second, shows a long error toast of the message followed by the code.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay

class DelayedErrorToast(private val message: String, private val code: Int) {
    suspend fun show() {
        delay(1000)
        ToastyUtil.showErrorLong("$message $code")
    }
}
