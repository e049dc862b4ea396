/*
 * Resume point for WalletUtils.createSelectedWallet. When the coroutine machinery resumes it,
 * invokeSuspend stores the incoming result and marks stateBits. It then re-enters
 * createSelectedWallet with null arguments and this continuation, and returns whatever that call
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.gui.utils.WalletUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreateSelectedWalletContinuation(
    private val utils: WalletUtils,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedStateA: Any? = null
    var savedStateB: Any? = null
    var savedStateC: Any? = null
    var savedName: String? = null
    var savedLongValue: Long = 0L
    var stateIndex: Int = 0
    var result: Result<Any?>? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with -0x80000000 sets only the top bit and keeps the lower bits, e.g. 2 becomes
        // 0x80000002.
        stateBits = stateBits or -0x80000000
        // Resumes the suspend function with this continuation passed explicitly
        return (utils::createSelectedWallet as (String?, IConnectAdapter?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
