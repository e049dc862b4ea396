/*
 * Answers a provider request for the latest block number: it forwards the request's params to the
 * EVM RPC, reads the "result" field from the JSON reply and posts it back through the handler
 * under the same request id.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import org.json.JSONObject

class BlockNumberRequest(
    private val request: RequestData,
    private val handler: ProviderRequestHandler
) {
    suspend fun run() {
        val params = mutableListOf<Any>()
        // The payload params must be a List, or the cast throws, and a null element throws at the
        // !!.
        for (p in request.payload.params as List<*>) {
            params.add(p!!)
        }
        val resultBody = ParticleNetwork.evm.rpc(EvmReqBodyMethod.ethBlockNumber.value, params)
        val result = JSONObject(resultBody.string()).getString("result")
        val responseData =
            ResponseData(
                request.id,
                payload = ResponsePayload(result = result)
            )
        val response = handler.gson.toJson(responseData)
        handler.postResponse2(request, response)


    }
}
