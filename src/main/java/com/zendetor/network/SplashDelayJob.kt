/*
 * Suspends the calling coroutine for three seconds without blocking its thread.
 */
package com.zendetor.network

import kotlinx.coroutines.delay

class SplashDelayJob {
    suspend fun execute() {
        delay(3000)
    }
}
