/*
 * Sends a personal-sign result back to the page that made the request. Both outcomes become a
 * ResponseData keyed by the request id, serialized with the handler's Gson and posted through
 * postResponse2.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class PersonalSignCallback(
    private val handler: ProviderRequestHandler,
    private val request: RequestData
) : SignCallback {
    override fun onError(error: ConnectError) {
        LogUtils.d("personalSign error: " + error.message)
        val res = ResponseData(
            request.id,
            ResponsePayload(null, RpcError(error.code, error.message))
        )
        // The error code goes to handleSessionError before the response is posted, and the RPC
        // error carries the same code and message.
        handler.handleSessionError(error.code)
        handler.postResponse2(request, handler.gson.toJson(res))
    }

    override fun onSigned(signature: String) {
        LogUtils.d("personalSign signature: $signature")
        val res = ResponseData(request.id, ResponsePayload(signature))
        handler.postResponse2(request, handler.gson.toJson(res))
    }
}
