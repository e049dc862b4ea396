/*
 * Holds resumption state for the transaction mediator's suspending emptiness check, with slots for
 * the mediator and the request body. On resume it stores the result, marks the label and calls
 * fetchIsEmpty again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.TransOptBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransOptContinuation(private val owner: TransactionRemoteMediator, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var mediator: TransactionRemoteMediator? = null
    var body: TransOptBody? = null

    override fun invokeSuspend(a: Any?): Any? {
        result = a
        label = label or Int.MIN_VALUE
        // Passes false on every resume, whatever argument the first call used.
        return owner.fetchIsEmpty(false, this)
    }
}
