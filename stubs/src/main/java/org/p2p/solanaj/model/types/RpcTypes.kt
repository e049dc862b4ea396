// Stand-in for the JSON-RPC types of the unpublished solanaj fork ("org.p2p.solanaj"), as the wallet
// module's RPC repositories send and read them (serialised with Gson).
package org.p2p.solanaj.model.types

import java.util.UUID

data class RpcRequest(
    val method: String,
    val params: List<Any>? = null,
) {
    val jsonrpc: String = "2.0"
    val id: String = UUID.randomUUID().toString()
}

data class RpcError(val code: Long, val message: String)

data class RpcResponse<T>(
    val jsonrpc: String? = null,
    val id: String? = null,
    val result: T? = null,
    val error: RpcError? = null,
)

/** Options of sendTransaction: the transaction is sent base64-encoded. */
data class RpcSendTransactionConfig(
    val encoding: String = "base64",
    val skipPreflight: Boolean = false,
    val preflightCommitment: String = "confirmed",
)
