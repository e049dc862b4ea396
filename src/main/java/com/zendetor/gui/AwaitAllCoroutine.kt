package com.zendetor.gui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/**
 * awaitAll await the deferred in a suspend way
 */
class AwaitAllCoroutine(private val deferreds: List<Deferred<Any?>>) {
    /**
     * Results keep the input order; this fails as soon as any deferred fails.
     */
    suspend operator fun invoke(): List<Any?> {
        return deferreds.awaitAll()
    }
}
