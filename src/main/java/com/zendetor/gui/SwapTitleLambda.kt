package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

/**
 * Shows the slippage chosen in SwapChoiceDialog (null when none is checked)
 * @property activity SwapActivity
 */
class SwapTitleLambda(private val activity: SwapActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Each new title restarts the countdown and calls doSwap again.
        activity.binding.tvSlippage.text = it as String?
        activity.resetCountdown()
        activity.doSwap()
    }
}
