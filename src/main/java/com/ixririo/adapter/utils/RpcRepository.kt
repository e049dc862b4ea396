/*
 * Sends JSON-RPC calls to the node at url through a Retrofit RpcApi built once per instance; both
 * suspend methods return the raw string response.
 */
package com.ixririo.adapter.utils

import com.connect.common.provider.NetworkProvider
import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import org.p2p.solanaj.model.types.RpcSendTransactionConfig
import org.p2p.solanaj.rpc.RpcApi

class RpcRepository(private val url: String) {
    private val rpcApi = NetworkProvider.createRetrofit(url).create(RpcApi::class.java)

    suspend fun rpc(method: String, params: List<Any>): RpcResponse<String> {
        return rpcApi.rpc(RpcRequest(method, params))
    }

    suspend fun sendTransaction(bs64Tx: String): RpcResponse<String> {
        // The base64 transaction is the first param, followed by a default send config.
        return rpcApi.sendTransaction(RpcRequest("sendTransaction", listOf(bs64Tx, RpcSendTransactionConfig())))
    }
}
