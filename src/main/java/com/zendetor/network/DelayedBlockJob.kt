/*
 * Suspends for one millisecond, then runs the block in the caller's coroutine.
 */
package com.zendetor.network

import kotlinx.coroutines.delay

class DelayedBlockJob(private val block: () -> Unit) {
    suspend fun execute() {
        delay(1)
        block()
    }
}
