/*
 * Switches the wallet to a new chain for a web page request: it saves the chain on the stored
 * wallet, broadcasts a ChainChangeEvent, answers the request with an empty success response, then
 * tells the page's provider the new chain id.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.event.ChainChangeEvent
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import network.particle.chains.ChainInfo
import okhttp3.internal.toHexString
import org.greenrobot.eventbus.EventBus

class ChainChangeCoroutine(
    private val chainInfo: ChainInfo,
    private val requestData: RequestData,
    private val handler: ProviderRequestHandler,
) {
    private fun evaluateScript(handler: ProviderRequestHandler, script: String) {
        handler.webView.evaluateJavascript(script, null)
    }

    suspend operator fun invoke() {
        // with yields the wallet itself after its fields change; the !! throws when no wallet is
        // set.
        ParticleWallet.setWallet(with(ParticleWallet.wallet!!) {
            chainName = chainInfo.name
            chainId = chainInfo.id
            this
        })
        EventBus.getDefault().post(ChainChangeEvent(chainInfo))
        handler.postResponse2(
            requestData,
            handler.gson.toJson(ResponseData(requestData.id))
        )
        // The id is sent in hex, e.g. 137 becomes 0x89, and is read from ParticleNetwork's current
        // chain.
        carryOut(
            "window[${handler.gson.toJson(requestData.network)}].onChainChanged('${"0x${ParticleNetwork.getChainInfo().id.toHexString()}"}')",
            handler
        )
    }

    private fun carryOut(script: String, handler: ProviderRequestHandler) {
        // Posting runs the script on the WebView's own thread.
        handler.webView.post {
            evaluateScript(handler, script)
        }
    }
}
