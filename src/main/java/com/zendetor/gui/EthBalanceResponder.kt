/*
 * Answers a web3 provider request with the current wallet's native balance. The balance is fetched
 * through the EVM API, wrapped in a ResponseData keyed by the request id, serialized with the
 * bridge's Gson and posted back through the bridge.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload

class EthBalanceResponder(private val request: RequestData, private val bridge: ProviderRequestHandler) {
    /**
     * Suspends while the balance is fetched, so it must be called from a coroutine.
     */
    suspend fun respond() {
        val evm = ParticleNetwork.evm
        val address = ParticleWallet.getWalletAddress()
        val balance = evm.ethGetBalance(address)
        val response = ResponseData(request.id, ResponsePayload(balance)).let {
            bridge.gson.toJson(it)
        }
        bridge.postResponse2(request, response)
    }
}
