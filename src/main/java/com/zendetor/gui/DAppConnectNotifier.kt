/*
 * Tells a page in the DApp browser that the wallet is connected, but only if the page's host was
 * approved earlier. The approval is looked up in the key-value store, and then the wallet address
 * is passed as a JSON array to the EVM or Solana provider object in the WebView.
 */
package com.zendetor.gui

import com.google.gson.Gson
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import java.net.URL

class DAppConnectNotifier(private val fragment: DAppBrowserFragment, private val currentUrl: String) {

    suspend fun notifyConnected() {
        // In AA mode, approvals are stored per chain, so the chain id is appended to the base key.
        val key = if (ParticleNetwork.isAAModeEnable()) {
            "${KVType.DeepBrowserApprovedAddress.value}${ParticleNetwork.getChainId()}"
        } else {
            KVType.DeepBrowserApprovedAddress.value
        }

        val isApprovedConnect = DBService.kvDao.isWebsiteApproved(
            key,
            try {
                // A malformed URL is caught and only logged, so the approval check still runs.
                URL(currentUrl).host!!
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        )

        if (!isApprovedConnect) return

        val walletAddress = ParticleWallet.getWalletAddress()
        val evToList = arrayListOf(walletAddress)
        // A single address such as abc becomes ["abc"] inside the single-quoted script argument.
        val address = Gson().toJson(evToList)
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            fragment.binding.browser
                .evaluateJavascript("window.ethereum.onConnect('$address')", null)
        } else {
            fragment.binding.browser
                .evaluateJavascript("window.solana.onConnect('$address')", null)
        }
    }
}
