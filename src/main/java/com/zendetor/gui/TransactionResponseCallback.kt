/*
 * Turns a transaction callback into a JSON-RPC response for the web page's request. An error
 * becomes an RpcError carrying the connect error's code and message. A success carries the
 * signature, which arrives as Base64 and is re-encoded as Base58. Both paths serialize with the
 * owner's gson and hand the result to owner.postResponse.
 */
package com.zendetor.gui

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class TransactionResponseCallback(
    private val owner: WebBridgeHandler,
    private val request: RequestData
) :
    TransactionCallback {
    override fun onError(error: ConnectError) {
        val response = ResponseData(request.id, ResponsePayload(null,
            RpcError(error.code, error.message)))
        val json = owner.gson.toJson(response)
        owner.postResponse(request, json)
    }

    override fun onTransaction(signature: String?) {
        // The signature must be non-null here. Its decoded bytes are encoded to Base58 unchanged.
        val signaturedata = Base64Utils.decode(signature!!)
        val newSignature: String = Base58Utils.encode(signaturedata)
        val response = ResponseData(request.id, ResponsePayload(newSignature))

        val json = owner.gson.toJson(response)
        owner.postResponse(request, json)
    }
}
