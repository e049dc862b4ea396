/*
 * Adapts a SignCallback to the web bridge. An error becomes an RpcError payload carrying the
 * connect error's code and message, a signature becomes a result payload, and each is serialized
 * with the bridge's Gson.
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

/**
 * Replies to a sign request. Both success and failure are posted back through postResponse with
 * the request id.
 */
class WebBridgePersonalSignCallback(
    private val bridge: WebBridgeHandler,
    private val data: RequestData
) : SignCallback {
    /**
     * A failure is logged and answered rather than thrown, so the page still receives a reply for
     * this id.
     */
    override fun onError(error: ConnectError) {
        LogUtils.d("personalSign error: " + error.message)
        val resp = ResponseData(
            id = data.id,
            payload = ResponsePayload(
                null,
                RpcError(error.code, error.message)
            )
        )
        bridge.postResponse(data, bridge.gson.toJson(resp))
    }

    override fun onSigned(signature: String) {
        // The signature is read as Base64 and its decoded bytes are re-encoded as Base58, so the
        // page gets the same bytes in Base58 text.
        val signatureBase58 = Base58Utils.encode(
            Base64Utils.decode(signature)
        )
        val resp = ResponseData(
            id = data.id,
            payload = ResponsePayload(
                signatureBase58
            )
        )
        bridge.postResponse(data, bridge.gson.toJson(resp))
    }
}
