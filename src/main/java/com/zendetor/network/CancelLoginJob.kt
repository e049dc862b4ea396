/*
 * Cancels a pending login by failing the shared AuthManager callback, then closing the web
 * activity.
 */
package com.zendetor.network

import com.zendetor.base.data.ErrorInfo
import com.zendetor.network.controller.WebActivity

class CancelLoginJob(private val activity: WebActivity) {
    fun execute() {
        AuthManager.callback?.failure(
            ErrorInfo("canceled by user", 2100)
        )
        // Cleared so any later `?.` call on it does nothing.
        AuthManager.callback = null
        activity.finish()
    }
}
