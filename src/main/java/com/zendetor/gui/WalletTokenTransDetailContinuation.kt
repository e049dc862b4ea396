/*
 * Resume point for the activity's refreshGasParams. invokeSuspend stores the incoming result, sets
 * the top bit of stateBits, and re-enters refreshGasParams with false and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WalletTokenTransDetailContinuation(
    private val activity: WalletTokenTransDetailEvmActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedActivity: WalletTokenTransDetailEvmActivity? = null
    var savedCount: Int? = null
    var savedFlag: Boolean = false
    var savedAmount: Double = 0.0
    var result: Result<Any?>? = null
    var stateBits: Int = 0

    /**
     * Called by the coroutine machinery on resumption; it returns whatever refreshGasParams
     * returns, including a suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the lower bits, e.g. 3 becomes 0x80000003.
        stateBits = stateBits or -0x80000000
        val initialValue = WalletTokenTransDetailEvmActivity.INITIAL_VALUE
        // Resumes the suspend function with this continuation passed explicitly
        return (activity::refreshGasParams as (Boolean, Continuation<Any?>) -> Any?)(false, this)
    }
}
