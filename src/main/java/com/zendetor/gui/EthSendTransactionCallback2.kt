/*
 * Completes a web bridge RPC request once a transaction send ends. It turns the hash or the error
 * into a ResponseData tagged with the request's id and posts it back through the
 * ProviderRequestHandler.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError

internal class EthSendTransactionCallback2(
    private val bridge: ProviderRequestHandler,
    private val request: RequestData
) : TransactionCallback {

    override fun onTransaction(transactionHash: String?) {
        val response = ResponseData(
            id = request.id, payload = ResponsePayload(transactionHash, null)
        )
        bridge.postResponse2(request, bridge.gson.toJson(response))
    }

    override fun onError(error: ConnectError) {
        LogUtils.d("ethSendTransaction error: " + error.message)
        val response = ResponseData(
            id = request.id,
            payload = ResponsePayload(result = null, error = RpcError(error.code, error.message))
        )
        // Session handling runs before the error response is posted. The RpcError carries the
        // connect error's code and message unchanged.
        bridge.handleSessionError(error.code)
        bridge.postResponse2(request, bridge.gson.toJson(response))
    }
}
