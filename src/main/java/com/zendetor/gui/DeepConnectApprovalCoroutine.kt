/*
 * Answers a dapp's account request from the in-app browser. If the origin is already stored as
 * approved, it replies at once with the wallet address. Otherwise it opens a connect-approval
 * dialog whose listener holds the handler and this request. In AA mode approvals are keyed per
 * chain, and outside it they are shared, and a second dialog is never opened while one is showing.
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

class DeepConnectApprovalCoroutine(
    private val request: RequestData,
    private val handler: ProviderRequestHandler
) {
    suspend operator fun invoke() {
        // Appending the chain id means an approval stored under one chain's key does not match a
        // request made on another chain.
        val key = if (ParticleNetwork.isAAModeEnable()) {
            KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId()
        } else {
            KVType.DeepBrowserApprovedAddress.value
        }
        val isApproved: Boolean = DBService.kvDao.isWebsiteApproved(key, request.origin)
        LogUtils.d("isApproved: $isApproved")

        if (isApproved) {
            val response = ResponseData(
                request.id, ResponsePayload(
                    arrayListOf(
                        ParticleWallet.walletAddress
                    )
                )
            )
            val result = handler.gson.toJson(response)
            handler.postResponse2(request, result)
        } else {
            try {
                LogUtils.d("isDeepConnectApproveFragmentShow: ${ApproveDialogState.isShowing}")
                // While a dialog is already on screen, this request returns with no response
                // posted.
                if (ApproveDialogState.isShowing) return

                val fm = handler.fragmentManager

                handler.approveDialog = ConnectApproveDialog()

                val bundle = Bundle()
                // The dialog reads the requesting origin from its arguments under DATA_KEY.
                bundle.putString(
                    "DATA_KEY",
                    request.origin
                )
                handler.approveDialog?.arguments = bundle
                // The listener gets the handler and this request, so the reply can be posted once
                // the user decides.
                handler.approveDialog?.listener = RequestApprovalHandler(handler, request)
                handler.approveDialog?.show(fm, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
