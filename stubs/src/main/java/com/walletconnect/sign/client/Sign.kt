// Stand-in for WalletConnect's Sign SDK (com.walletconnect:sign), which is not rebuilt here: the session
// models and request parameters the wallet's code reads and builds, and a client (SignClient) that keeps
// the sessions handed to it in memory and relays nothing.
package com.walletconnect.sign.client

import com.walletconnect.android.Core

object Sign {
    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        data class ConnectionState(val isAvailable: Boolean) : Model()

        sealed class Namespace : Model() {
            data class Proposal(val chains: List<String>?, val methods: List<String>, val events: List<String>) : Namespace()

            data class Session(
                val chains: List<String>?,
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()
        }

        data class SessionProposal(
            val pairingTopic: String,
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String,
            val requiredNamespaces: Map<String, Namespace.Proposal>,
            val optionalNamespaces: Map<String, Namespace.Proposal>,
            val proposerPublicKey: String,
        ) : Model()

        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val peerMetaData: Core.Model.AppMetaData?,
            val request: JSONRPCRequest,
        ) : Model() {
            data class JSONRPCRequest(val id: Long, val method: String, val params: String)
        }

        data class Session(
            val pairingTopic: String,
            val topic: String,
            val expiry: Long,
            val namespaces: Map<String, Namespace.Session>,
            val metaData: Core.Model.AppMetaData?,
        ) : Model()

        data class ApprovedSession(
            val topic: String,
            val metaData: Core.Model.AppMetaData?,
            val namespaces: Map<String, Namespace.Session>,
            val accounts: List<String>,
        ) : Model()

        sealed class DeletedSession : Model() {
            data class Success(val topic: String, val reason: String) : DeletedSession()

            data class Error(val error: Throwable) : DeletedSession()
        }

        data class RejectedSession(val topic: String, val reason: String) : Model()

        data class UpdatedSession(val topic: String, val namespaces: Map<String, Namespace.Session>) : Model()

        data class SessionEvent(val name: String, val data: String) : Model()

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        data class SessionRequestResponse(
            val topic: String,
            val chainId: String?,
            val method: String,
            val result: JsonRpcResponse,
        ) : Model()

        data class SessionAuthenticateResponse(val id: Long, val error: String?) : Model()

        data class ExpiredProposal(val pairingTopic: String, val proposerPublicKey: String) : Model()

        data class ExpiredRequest(val topic: String, val id: Long) : Model()
    }

    object Params {
        data class Disconnect(val sessionTopic: String)

        data class Response(val sessionTopic: String, val jsonRpcResponse: Model.JsonRpcResponse)

        data class Connect(
            val namespaces: Map<String, Model.Namespace.Proposal>?,
            val optionalNamespaces: Map<String, Model.Namespace.Proposal>?,
            val pairingTopic: String,
        )

        data class Request(val sessionTopic: String, val method: String, val params: String, val chainId: String)

        data class Approve(val proposerPublicKey: String, val namespaces: Map<String, Model.Namespace.Session>)

        data class Reject(val proposerPublicKey: String, val reason: String)

        data class Pair(val uri: String)
    }
}
