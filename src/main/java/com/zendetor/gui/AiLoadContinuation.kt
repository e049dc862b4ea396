package com.zendetor.gui

/**
 * Holds the last resumed value; load is always re-entered with two null arguments.
 */
internal class AiLoadContinuation(private val source: TransMediator) {
    var result: Any? = null

    // Keeps the resumed result and re-enters TransMediator.load
    suspend fun invoke(value: Any?): Any? {
        result = value
        return source.load(null, null)
    }
}
