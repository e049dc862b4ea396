/*
 * Turns the outcome of an eth send-transaction request into a JSON-RPC style response and posts it
 * back through the provider request handler. Both paths build a ResponseData keyed by the original
 * request id, serialize it with the handler's Gson, and send it with postResponse2.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

@Suppress("FunctionName", "ClassName")
class EthSendTransactionCallback(
    val bridge: ProviderRequestHandler, val request: RequestData
) : TransactionCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("ethSendTransaction error: ${error.message}")
        // The connect error's code and message pass unchanged into the RPC error, and the result
        // is null.
        val response = ResponseData(
            request.id, payload = ResponsePayload(
                result = null,
                error = RpcError(
                    code = error.code,
                    message = error.message
                )
            )
        )
        // Session handling runs before the error response is posted.
        bridge.handleSessionError(error.code)
        val responseString = bridge.gson.toJson(response)
        bridge.postResponse2(request, responseString)
    }

    override fun onTransaction(txHash: String?) {
        // txHash becomes the result as it is, so a null hash is posted as a null result with no
        // error.
        val response = ResponseData(
            request.id,
            payload = ResponsePayload(
                txHash,
                error = null
            )
        )
        val responseString = bridge.gson.toJson(response)
        bridge.postResponse2(request, responseString)
    }
}
