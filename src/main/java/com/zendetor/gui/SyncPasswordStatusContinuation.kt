/*
 * Holds the suspended state of PasswordStatusManager.syncPasswordStatus: the resume result, the
 * state label, and the tag and flag it keeps across suspension points. When resumed, it stores the
 * result and calls the function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SyncPasswordStatusContinuation(private val owner: PasswordStatusManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var tag: String? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result2: Result<Any?>): Any? {
        this.result = result2
        // Marks the continuation as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        return owner.syncPasswordStatus(this)
    }
}
