// Stand-in for the shared state of the unpublished wallet-connection library ("com.connect.common"):
// the application context and the chain the adapters work on, with listeners for chain changes.
package com.connect.common

import android.content.Context
import com.connect.common.model.Chain
import com.zendetor.base.model.ChainType
import java.util.concurrent.CopyOnWriteArrayList

object ConnectManager {
    lateinit var context: Context
        private set

    var chainType: ChainType = ChainType.EVM
        private set

    var chainId: Long = 1
        private set

    private val chainChangeCallbacks = CopyOnWriteArrayList<ChainChangeCallback>()

    fun isInitialized(): Boolean = ::context.isInitialized

    fun init(context: Context, chain: Chain) {
        this.context = context.applicationContext ?: context
        chainType = chain.type
        chainId = chain.id
    }

    /** Makes [chain] current and tells the listeners when it differs from the one before. */
    fun setChain(chain: Chain) {
        if (chain.type == chainType && chain.id == chainId) return
        chainType = chain.type
        chainId = chain.id
        chainChangeCallbacks.forEach { it.onChainChange(chain) }
    }

    fun addChainChangeCallback(callback: ChainChangeCallback) {
        chainChangeCallbacks.add(callback)
    }

    fun removeChainChangeCallback(callback: ChainChangeCallback) {
        chainChangeCallbacks.remove(callback)
    }
}
