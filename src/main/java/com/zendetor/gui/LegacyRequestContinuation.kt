/*
 * Holds the suspended state of syncAAMode, which is its last resume result and an integer state.
 * When resumed, it calls back into syncAAMode with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation frame of WalletAAModeViewModel.syncAAMode
class LegacyRequestContinuation(
    val viewModel: WalletAAModeViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the sign bit, so the low bits are kept; for example, state 2
        // becomes 0x80000002.
        this.state = this.state or Int.MIN_VALUE
        return viewModel.syncAAMode(null, this)
    }
}
