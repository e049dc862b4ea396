package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

/**
 * titleText
 * @property activity SwapActivity
 */
class SwapTitleLambda(private val activity: SwapActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Each new title restarts the countdown and calls doSwap again.
        activity.binding.titleText.text = it
        activity.resetCountdown()
        activity.doSwap()
    }
}
