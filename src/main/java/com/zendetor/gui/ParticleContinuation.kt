/*
 * Holds resumption state for the gas fetch. On resume it stores the result, sets the sign bit of
 * state, and re-enters fetchGasResult with itself.
 */
package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ParticleContinuation(private val owner: GasRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var resumeResult: Any? = null
    var state: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        resumeResult = result
        state = state or Int.MIN_VALUE
        return owner.fetchGasResult(null, this)
    }
}
