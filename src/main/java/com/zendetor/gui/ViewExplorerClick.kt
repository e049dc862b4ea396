/*
 * Click handler that opens the Solana block explorer page for the activity's transaction
 * signature.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

class ViewExplorerClick(val activity: WalletTokenTransDetailActivity) : (View) -> Unit
{
    override fun invoke(v: View) {
        val queryType = QueryType.Tx
        // The URL base always comes from the Solana mainnet entry; the network is chosen by a
        // cluster query parameter instead.
        val url = activity.transInfo.signature.let {
            "${ChainInfo.solana.blockExplorerUrl}/${queryType.value}/${it}"
        }
        // For example, on mainnet the parameter is empty, on Solana testnet it is
        // ?cluster=testnet, and any other chain id falls back to ?cluster=devnet.
        val param = if (ParticleNetwork.getChainId() == ChainInfo.solana.id) {
            ""
        } else {
            val cluster =
                if (ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id) {
                    "testnet"
                } else {
                    "devnet"
                }
            "?cluster=$cluster"
        }
        BrowserUtils.loadURI(
            activity,
            Uri.parse("$url${param}")
        )
    }
}
