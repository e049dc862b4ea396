package com.zendetor.auth.data.req

/** A JSON-RPC request to the current chain's node. */
data class JsonRpcRequest(
    val method: String,
    val params: List<Any?> = emptyList(),
    val id: Long = System.currentTimeMillis(),
    val jsonrpc: String = "2.0",
)

/** The node's answer to a sent transaction: its hash, or the error. */
data class SendTransactionResult(val id: Long?, val result: String?, val error: Any?)
