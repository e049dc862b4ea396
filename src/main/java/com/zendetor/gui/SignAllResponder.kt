/*
 * Answers a web page's sign-all request through the bridge handler, serialising a ResponseData
 * with the request id and either the signatures or an RPC error.
 */
package com.zendetor.gui

import com.connect.common.SignAllCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class SignAllResponder(
    private val responder: WebBridgeHandler,
    private val request: RequestData
) : SignAllCallback {
    /**
     * The connect error's code and message go into RpcError, with a null result.
     */
    override fun onError(error: ConnectError) {
        responder.postResponse(
            request,
            responder.gson.toJson(
                ResponseData(
                    id = request.id,
                    payload = ResponsePayload(
                        result = null,
                        error = RpcError(
                            error.code,
                            message = error.message
                        )
                    )
                )
            )
        )
    }

    /**
     * Each signature arrives Base64-encoded and is re-encoded as Base58, keeping its order in the
     * list.
     */
    override fun onSigned(signatures: List<String>) {
        responder.postResponse(
            request,
            responder.gson.toJson(ResponseData(
                id = request.id,
                payload = ResponsePayload(
                    result = signatures.map { Base58Utils.encode(Base64Utils.decode(it)) }
                )
            ))
        )
    }
}
