/*
 * Answers a browser provider request once the approve dialog is resolved. Both paths clear the
 * owner's approveDialog, serialize a ResponseData carrying the request id with the owner's gson,
 * and post it through postResponse2. Rejection carries RPC error 4001, while approval stores the
 * request under a key-value entry and returns the wallet address in a one-element list.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch

class RequestApprovalHandler(
    private val owner: ProviderRequestHandler,
    private val request: RequestData
) : ConnectApproveListener {

    override fun onReject() {
        owner.approveDialog = null
        val responseData = ResponseData(
            request.id,
            ResponsePayload(
                null,
                RpcError(4001, "User rejected the request")
            )
        )
        val responseStr: String = owner.gson.toJson(responseData)
        owner.postResponse2(request, responseStr)
    }

    override fun onApprove() {
        owner.approveDialog = null
        // In AA mode the current chain id is appended to the key, so approvals are stored per
        // chain.
        val key = if (ParticleNetwork.isAAModeEnable()) {
            KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId()
        } else {
            KVType.DeepBrowserApprovedAddress.value
        }
        owner.lifecycleScope.launch {
            InsertKeyValueCoroutine(key, request)
        }
        val responseData = ResponseData(
            request.id,
            ResponsePayload(
                arrayListOf(ParticleWallet.getWalletAddress())
            )
        )
        val responseStr: String = owner.gson.toJson(responseData)
        owner.postResponse2(request, responseStr)
    }
}
