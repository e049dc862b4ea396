/*
 * Turns the outcome of a typed-data signing request into a response for the original request id.
 * Success carries the signature. Failure carries an RpcError with the error's code and message.
 * Both are serialised with the responder's Gson and posted back through postResponse2.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class SignTypedDataCallback(
    private val responder: ProviderRequestHandler,
    private val request: RequestData
) : SignCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("signTypedData onError: $error")

        val responseData = ResponseData(
            request.id,
            ResponsePayload(null, RpcError(error.code, error.message))
        )

        // The error code goes to handleSessionError before the error response is posted.
        responder.handleSessionError(error.code)
        responder.postResponse2(request, responder.gson.toJson(responseData))
    }

    override fun onSigned(signature: String) {
        LogUtils.d("signTypedData onSigned: $signature")

        val responseData = ResponseData(
            request.id,
            ResponsePayload(signature)
        )

        responder.postResponse2(request, responder.gson.toJson(responseData))
    }
}
