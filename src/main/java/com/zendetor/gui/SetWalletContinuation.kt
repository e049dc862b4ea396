/*
 * Resume point for ParticleWallet.setWallet. invokeSuspend stores the result and marks stateBits,
 * then re-enters setWallet with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.zendetor.gui

import com.connect.common.IConnectAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetWalletContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with -0x80000000 sets only the top bit, e.g. 1 becomes 0x80000001.
        stateBits = stateBits or -0x80000000
        // Resumes the suspend function with this continuation passed explicitly
        return (ParticleWallet::setWallet as (String?, IConnectAdapter?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
