/*
 * Decides how a dapp's connect request is answered. It looks up whether the request's origin is
 * already approved under a storage key. An approved origin gets the wallet address straight back
 * through the bridge. Otherwise it opens a connect-approval dialog, whose listener answers later.
 */
package com.zendetor.gui

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import kotlinx.coroutines.CoroutineScope

class DeepConnectApprovalCheck(val request: RequestData, val bridge: WebBridgeHandler) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // In AA mode approvals are stored per chain
        val key = if (ParticleNetwork.isAAModeEnable()) {
            // The chain id is appended to the key, so approving a site on one chain does not
            // approve it on another.
            KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId()
        } else {
            KVType.DeepBrowserApprovedAddress.value
        }
        val isApproved = DBService.getKvDao().isWebsiteApproved(key, request.origin)
        LogUtils.d("isApproved: $isApproved")
        if (isApproved) {
            val payload = ResponsePayload(
                arrayListOf(ParticleWallet.getWalletAddress())
            )
            val response = ResponseData(request.id, payload)
            val result = bridge.gson.toJson(response)
            // The reply is a JSON list holding only the current wallet address, tagged with the
            // request id.
            bridge.postResponse(request, result)
        } else {
            // While a dialog is already up, this request gets no reply and no second dialog.
            if (ApproveDialogState.isShowing) {
                return
            }

            try {
                val fragment = ConnectApproveDialog()
                val bundle = Bundle()
                // The dialog reads the requesting origin from this argument.
                bundle.putString("DATA_KEY", request.origin)
                fragment.arguments = bundle
                bridge.handler = fragment
                // The bridge keeps the dialog as its handler, and WalletRequestResponder sends the
                // user's answer for this same request.
                bridge.handler?.listener = WalletRequestResponder(bridge, request)
                bridge.handler?.show(bridge.fragmentManager, "DeepConnectApproveFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
