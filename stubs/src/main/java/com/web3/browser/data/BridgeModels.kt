// Stand-in for the message types of the unpublished dApp-browser bridge library ("com.web3.browser"):
// the JSON-RPC request a page posts to the wallet and the response sent back, written from the
// wallet module's callers (parsed and written with Gson).
package com.web3.browser.data

data class RequestPayload(
    val method: String,
    val params: List<Any?>? = null,
)

data class RequestData(
    val id: Long,
    val network: String,
    val origin: String,
    val payload: RequestPayload,
)

data class RpcError(val code: Int, val message: String?)

data class ResponsePayload(
    val result: Any? = null,
    val error: RpcError? = null,
)

data class ResponseData(
    val id: Long,
    val payload: ResponsePayload? = null,
)
