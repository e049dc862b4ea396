/*
 * Sends JSON-RPC calls to one endpoint through a Retrofit-built RpcApi, created once per
 * repository.
 */
package com.solvetra.adapter

import com.connect.common.provider.NetworkProvider
import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import org.p2p.solanaj.rpc.RpcApi

class RpcRepository(private val url: String) {
    private val rpcApi: RpcApi =
        NetworkProvider.createRetrofit(url).create(RpcApi::class.java)

    /**
     * Wraps method and params in one RpcRequest and suspends until the reply arrives.
     */
    suspend fun rpc(method: String, params: List<Any>): RpcResponse<String> {
        return rpcApi.rpc(RpcRequest(method, params))
    }
}
