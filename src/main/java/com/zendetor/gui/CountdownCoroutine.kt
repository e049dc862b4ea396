package com.zendetor.gui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine实现
 */
class CountdownCoroutine(private val viewModel: GasFeeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() = with(viewModel) {
        repeat(Int.MAX_VALUE) {
            countdownSeconds--
            delay(countdownIntervalMs)
            // After 0 the counter wraps to 10, so values cycle 10 down to 0.
            if (countdownSeconds < 0) {
                countdownSeconds = 10
            }
            errorLiveData.value = countdownSeconds
        }
    }
}
