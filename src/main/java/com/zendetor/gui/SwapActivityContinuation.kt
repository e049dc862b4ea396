package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapActivityContinuation(private val activity: SwapActivity) {
    suspend fun run() {
        // Runs the swap approval check with its three optional arguments left null.
        SwapActivity.checkSwapApprove(activity, null, null, null)
    }
}
