/*
 * Ticks the swap countdown label once per countdownIntervalMs and starts the swap when the count
 * runs out.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.delay

class SwapCountdownCoroutine(private val activity: SwapActivity) {
    suspend operator fun invoke() {
        repeat(Int.MAX_VALUE) {
            activity.binding.tvCountdown.text = "0:" + String.format("%02d", activity.countdownSeconds)
            activity.countdownSeconds--
            delay(activity.countdownIntervalMs)
            // For example, a label of 0:01 drops the count to 0. After the delay the count resets
            // to 15, countdownJob is cancelled and doSwap runs.
            if (activity.countdownSeconds < 1) {
                activity.countdownSeconds = 15
                activity.countdownJob?.cancel()
                activity.doSwap()
            }
        }
    }
}
