// Stand-in for the session store of the WalletConnect v1 client library the wallet's adapters were built
// on, which is not rebuilt: the wallet sessions the adapters keep, by topic,
// in memory.
package org.walletconnect.impls

import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign
import java.util.concurrent.ConcurrentHashMap

interface WCSessionStore {
    /** A session with a wallet: its chains and accounts, the wallet's description and when it began. */
    data class State(
        val topic: String,
        val chains: List<Long>,
        val accounts: List<String>,
        val peerMeta: Core.Model.AppMetaData?,
        val namespaces: Map<String, Sign.Model.Namespace.Session> = emptyMap(),
        val createdTime: Long = System.currentTimeMillis(),
    )

    fun store(id: String, state: State)

    fun load(id: String): State?

    fun list(): List<State>

    fun remove(id: String)
}

/** The store all adapters share. */
object WCSessionStoreUtils : WCSessionStore {
    private val states = ConcurrentHashMap<String, WCSessionStore.State>()

    override fun store(id: String, state: WCSessionStore.State) {
        states[id] = state
    }

    override fun load(id: String): WCSessionStore.State? = states[id]

    override fun list(): List<WCSessionStore.State> = states.values.sortedBy { it.createdTime }

    override fun remove(id: String) {
        states.remove(id)
    }

    fun deleteByTopic(topic: String) {
        states.entries.removeAll { it.value.topic == topic }
    }
}
