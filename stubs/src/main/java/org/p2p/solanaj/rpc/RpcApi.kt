// Stand-in for the Retrofit service of the unpublished solanaj fork ("org.p2p.solanaj"): JSON-RPC
// calls posted to the node URL the service is built with.
package org.p2p.solanaj.rpc

import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RpcApi {
    @POST(".")
    suspend fun rpc(@Body request: RpcRequest): RpcResponse<String>

    @POST(".")
    suspend fun sendTransaction(@Body request: RpcRequest): RpcResponse<String>
}
