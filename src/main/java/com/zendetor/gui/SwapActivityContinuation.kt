package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapActivityContinuation(private val activity: SwapActivity) {
    suspend fun run() {
        // Runs the swap approval check for the source token, the quoted amount and the quote's
        // provider.
        activity.checkSwapApprove(
            activity.viewModel.fromToken!!.address, activity.quoteAmount!!, activity.viewModel.quoteInfo!!.provider
        )
    }
}
