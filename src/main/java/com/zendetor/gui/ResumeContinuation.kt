/*
 * Continuation for GasEstimator.estimateGas. When resumed, it stores the Result, sets the top bit
 * of label, and calls estimateGas again with itself, returning that call's value.
 */
package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(val owner: GasEstimator, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return owner.estimateGas(this)
    }
}
