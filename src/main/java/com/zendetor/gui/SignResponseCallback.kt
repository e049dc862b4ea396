/*
 * Turns the outcome of a signing request into a response for the web bridge. A signature arrives
 * as Base64, is re-encoded as Base58 and posted as the result. A failure is logged and posted with
 * a null result plus the error's code and message. Both paths carry the request's id, and both are
 * serialized with the handler's Gson before posting.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

class SignResponseCallback(private val handler: WebBridgeHandler,
    private val requestData: RequestData,) : SignCallback {
    override fun onSigned(signature: String) {
        // Decodes the Base64 signature to raw bytes so they can be re-encoded as Base58 for the
        // page.
        val arr = Base64Utils.decode(signature)
        val finalResult = Base58Utils.encode(arr)
        val data = ResponseData(
            id = requestData.id,
            payload = ResponsePayload(result = finalResult)
        )
        handler.postResponse(requestData, handler.gson.toJson(data))
    }

    override fun onError(error: ConnectError) {
        LogUtils.d("signTransaction error: ${error.message}")
        val data = ResponseData(
            id = requestData.id,
            payload = ResponsePayload(
                result = null,
                error = RpcError(code = error.code, message = error.message)
            )
        )
        val dataJson = handler.gson.toJson(data)
        handler.postResponse(requestData, dataJson)
    }
}
