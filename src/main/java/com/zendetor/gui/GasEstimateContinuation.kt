/*
 * Saved state for resuming BridgeQuoteEstimator.estimateFeeDelta; the three BigInteger fields keep
 * its values across suspension, and the suppressions allow extending the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GasEstimateContinuation(
    private val outer: BridgeQuoteEstimator,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var globalResult: Any? = null
    var globalLabel: Int = 0
    var firstValue: BigInteger? = null
    var secondValue: BigInteger? = null
    var thirdValue: BigInteger? = null

    override fun invokeSuspend(result: Any?): Any? {
        globalResult = result
        // The sign bit tells estimateFeeDelta it is being resumed, not called fresh.
        globalLabel = globalLabel or Integer.MIN_VALUE
        return outer.estimateFeeDelta(null, this)
    }
}
