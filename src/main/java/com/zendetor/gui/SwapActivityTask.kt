/*
 * A suspending task that asks the swap activity to load its tokens.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

internal class SwapActivityTask(private val activity: SwapActivity) {
    suspend fun run() {
        activity.loadTokens()
    }
}
