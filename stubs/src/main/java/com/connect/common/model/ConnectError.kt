// Stand-in for the error type of the unpublished wallet-connection library ("com.connect.common").
// The codes are the JSON-RPC / EIP-1193 provider error codes that a dApp expects.
package com.connect.common.model

open class ConnectError(val code: Int, val message: String) {
    class Rejected : ConnectError(4001, "User rejected the request")
    class Unauthorized : ConnectError(4100, "Unauthorized")
    class UnSupportMethod : ConnectError(4200, "Unsupported method")
    class UnSupportChain : ConnectError(4901, "Unsupported chain")
    class Params : ConnectError(-32602, "Invalid params")
    class System(val cause: Throwable) : ConnectError(-32603, cause.message ?: cause.toString())
    class Custom(code: Int, message: String?) : ConnectError(code, message.orEmpty())

    override fun toString(): String = "ConnectError(code=$code, message=$message)"
}
