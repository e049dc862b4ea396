// Stand-in for the node client of the vendor's sign-in service, which is not part of this build: it hands
// the request to the wallet's own EVM chain service.
package com.zendetor.auth.api

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zendetor.api.evm
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.base.ParticleNetwork

object RPCApi {
    /** A node's answer: the result as JSON, or the error. */
    class Response(val id: Long?, val result: JsonElement?, val error: JsonElement?)

    suspend fun request(request: JsonRpcRequest): Response {
        val answer = JsonParser.parseString(ParticleNetwork.evm.rpc(request.method, request.params).string()).asJsonObject
        return Response(answer.get("id")?.takeIf { !it.isJsonNull }?.asLong, answer.get("result"), answer.get("error"))
    }
}
