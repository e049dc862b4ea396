/*
 * Endless countdown that decrements countdownSeconds, waits one interval, wraps below zero to 10,
 * and publishes the value.
 */
package com.zendetor.gui

import kotlinx.coroutines.delay

/**
 * Coroutine实现
 */
suspend fun GasFeeViewModel.runCountdown() {
    repeat(Int.MAX_VALUE) {
        countdownSeconds--
        delay(countdownIntervalMs)
        if (countdownSeconds < 0) {
            countdownSeconds = 10
        }
        errorLiveData.value = countdownSeconds
    }
}
