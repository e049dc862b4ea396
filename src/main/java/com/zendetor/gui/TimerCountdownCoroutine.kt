package com.zendetor.gui

import android.view.View
import kotlinx.coroutines.delay

/**
 * Ticks the countdown label once per interval and resets it when it runs out
 */
class TimerCountdownCoroutine(private val owner: SwapConfirmDialog) {
    suspend operator fun invoke() {
        repeat(Int.MAX_VALUE) {
            owner.binding.l.text = "0:" + String.format("%02d", owner.retryCount)
            owner.retryCount--

            delay(owner.pollIntervalMillis)

            // Once the count falls below 1, it goes back to 15 and views i and h swap visibility.
            if (owner.retryCount < 1) {
                owner.retryCount = 15
                owner.refreshJob?.cancel()
                owner.binding.i.visibility = View.GONE
                owner.binding.h.visibility = View.VISIBLE
            }
        }
    }
}
