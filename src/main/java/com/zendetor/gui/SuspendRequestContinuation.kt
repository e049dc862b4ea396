/*
 * Holds the suspended state of GasFeeViewModel.estimateTransferGas between resumes. When resumed,
 * it records the result, flags its state and re-enters estimateTransferGas with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zendetor.gui

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.json.JSONException

// Continuation frame of GasFeeViewModel.estimateTransferGas
class SuspendRequestContinuation(
    val viewModel: GasFeeViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    @Throws(IOException::class, JSONException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added; for example, state 1 becomes 0x80000001.
        this.state = this.state or Int.MIN_VALUE
        return viewModel.estimateTransferGas(null, this)
    }
}
