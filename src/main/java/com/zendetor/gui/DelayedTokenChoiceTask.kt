/*
 * Waits 300 milliseconds inside the calling coroutine, then asks the token choice activity to
 * refresh its tokens.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import kotlinx.coroutines.delay

class DelayedTokenChoiceTask(private val activity: PNBridgeTokenChoiceActivity) {
    suspend fun run() {
        delay(300)
        PNBridgeTokenChoiceActivity.refreshTokens(activity)
    }
}
