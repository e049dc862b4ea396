package com.zendetor.gui

import com.google.gson.JsonParser
import com.zendetor.api.getEvm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class RpcRequestHandler(private val request: RequestData, private val responder: ProviderRequestHandler) {

    suspend fun handle() {
        try {
            val params = ArrayList<Any>()
            (request.payload.params as List<*>).forEach {
                // A null param throws, and the request is answered with an RPC error.
                params.add(it!!)
            }
            val result = getEvm(ParticleNetwork).rpc(request.payload.method, params)
            // Only the JSON "result" field is forwarded, as the JSON value it is (a block stays an
            // object). A reply without it throws, and then an RPC error is posted.
            val resultValue = JsonParser.parseString(result.string()).asJsonObject.get("result") ?: error("No value for result")

            val response = ResponseData(request.id, ResponsePayload(resultValue))
            responder.postResponse2(request, responder.gson.toJson(response))
        } catch (ex: Exception) {
            ex.printStackTrace()
            val response = ResponseData(request.id, ResponsePayload(null, RpcError(-32603, ex.message)))
            responder.postResponse2(request, responder.gson.toJson(response))
        }
    }
}
