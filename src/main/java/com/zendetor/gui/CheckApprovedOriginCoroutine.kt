/*
 * Answers a web page's account request. If the request's origin is stored as approved, the reply
 * holds the wallet address; otherwise it holds an empty list. The reply is serialized with the
 * handler's Gson and posted back through postResponse2.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload

class CheckApprovedOriginCoroutine(
    private val request: RequestData,
    private val handler: ProviderRequestHandler
) {
    suspend fun run() {
        // In AA mode the chain id is appended to the key, so approvals are kept per chain.
        // Otherwise one key covers all chains.
        val key = if (ParticleNetwork.isAAModeEnable) {
            KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId()
        } else {
            KVType.DeepBrowserApprovedAddress.value
        }
        val isApproved = DBService.getKvDao().isWebsiteApproved(key, request.origin)
        LogUtils.d("isApproved: $isApproved")

        // Reuses the request id so the reply can be matched to its request.
        val responseData = ResponseData(
            request.id,
            ResponsePayload(
                if (isApproved) arrayListOf(ParticleWallet.getWalletAddress()) else arrayListOf()
            )
        )

        val responseString = handler.gson.toJson(responseData)
        handler.postResponse2(request, responseString)
    }
}
