package com.zendetor.gui

import com.google.gson.JsonParser
import com.zendetor.api.getEvm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class RpcRequestCoroutine(
    private val request: RequestData,
    private val handler: ProviderRequestHandler,
) {

    suspend operator fun invoke() {
        agentHandleEVM(request)
    }

    private suspend fun agentHandleEVM(request: RequestData) {
        try {
            val params = mutableListOf<Any>()
            // Throws if params is not a list or holds a null; any failure is caught below and
            // answered as an RPC error.
            for (param in request.payload.params as List<*>) {
                params.add(param!!)
            }

            val result =
                ParticleNetwork.getEvm().rpc(request.payload.method, params).string().let {
                    // Only the "result" field is forwarded, as the JSON value it is (an object stays
                    // an object); a missing result throws.
                    JsonParser.parseString(it).asJsonObject.get("result") ?: error("No value for result")
                }

            val data = ResponseData(request.id, ResponsePayload(result))
            val responseString = handler.gson.toJson(data)
            handler.postResponse2(request, responseString)
        } catch (e: Exception) {
            e.printStackTrace()
            val data = ResponseData(request.id, ResponsePayload(null, RpcError(-32603, e.message)))
            handler.postResponse2(request, handler.gson.toJson(data))
        }
    }

}
