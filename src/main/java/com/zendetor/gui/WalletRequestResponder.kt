/*
 * Answers a web page's pending account request through the bridge session. Both paths first clear
 * the session's handler, then serialise a ResponseData with Gson for the request's id and post it
 * back. A rejection sends an RPC error, and an approval records the address in the background and
 * returns the wallet address.
 */
package com.zendetor.gui

import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch

class WalletRequestResponder(
    private val session: WebBridgeHandler,
    private val requestData: RequestData
) : ConnectApproveListener {
    override fun onReject() {
        session.handler = null
        // Code 4001 is the EIP-1193 "user rejected request" error that web3 pages expect.
        val errorResponse = ResponseData(
            requestData.id,
            ResponsePayload(
                result = null,
                error = RpcError(
                    code = 4001,
                    message = "User rejected the request"
                )
            )
        )

        val successResponseString = session.gson.toJson(errorResponse)
        session.postResponse(requestData, successResponseString)
    }

    override fun onApprove() {
        session.handler = null

        // approveAddress runs in the session's lifecycle scope and is not awaited, so the response
        // below may be posted before it finishes.
        session.lifecycleScope.launch { approveAddress(requestData) }
        val successResponse = ResponseData(
            requestData.id,
            ResponsePayload(
                result = arrayListOf<String>(ParticleWallet.walletAddress),
                error = null
            )
        )

        val successResponseString = session.gson.toJson(successResponse)
        session.postResponse(requestData, successResponseString)
    }
}
