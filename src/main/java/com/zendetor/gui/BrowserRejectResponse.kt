/*
 * Answers a web page's provider request with a user-rejection error. It builds a JSON-RPC error
 * with code 4001 under the request's id and serializes it with the bridge's gson. It then wraps
 * that in a window[network].postResponse(...) script and runs it in the bridge's WebView.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import network.particle.chains.ChainInfo

class BrowserRejectResponse(
    internal val bridge: ProviderRequestHandler,
    internal val chainInfo: ChainInfo,
    internal val request: RequestData
) : ChainSwitchListener {
    override fun onReject() {
        val rejectedAccounts = ResponseData(request.id, ResponsePayload(null, RpcError(4001, "User rejected the request")))

        val y = bridge.gson.toJson(rejectedAccounts)
        LogUtils.d("onReject postResponse: $y")
        val rejectedAccounts2 = "window[${bridge.gson.toJson(request.network)}].postResponse('$y')"
        // Posting to the WebView's queue makes evaluateJavascript run on the view's UI thread,
        // even when onReject is called from another thread.
        bridge.webView.post {
            postToWebView(bridge, rejectedAccounts2)
        }
    }
    companion object {
        private fun postToWebView(bridge: ProviderRequestHandler, rejectedAccounts: String) {
            bridge.webView.evaluateJavascript(rejectedAccounts, null)
        }
    }
}
