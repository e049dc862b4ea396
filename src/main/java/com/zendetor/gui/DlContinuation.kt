/*
 * Holds resumption state for the refresh mediator's suspending load call. On resume it stores the
 * result, marks the label and calls load again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DlContinuation(private val owner: RefreshRemoteMediator, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(a: Any?): Any? {
        result = a
        // Sets the sign bit and keeps the lower label bits.
        label = label or Int.MIN_VALUE
        return owner.load(null, null, this)
    }
}
