/*
 * Opens a transaction's block-explorer page in a browser from the transaction-submitted dialog.
 * EVM chains get their URL from the shared explorer builder, while Solana chains build it here
 * from the Solana explorer base URL and the signature.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

class ExplorerLinkClick(private val signature: String,private val fragment: TransactionSubmittedDialog):Function1<View,Unit> {

    override fun invoke(view: View) {
        val link = if (ParticleNetwork.isEvmChain()) {
            buildExplorerUrl(QueryEvmType.Tx, signature)
        } else {
            // The cluster parameter depends on the chain id: the testnet id adds ?cluster=testnet,
            // and any id other than mainnet or testnet adds ?cluster=devnet.
            val baseUrl = ChainInfo.Solana.blockExplorerUrl + "/" + QueryType.Tx.value + "/" + signature
            // mainnet needs no cluster parameter, other Solana chains name theirs
            baseUrl + (if (ParticleNetwork.getChainId() == ChainInfo.Solana.id) ""
            else "?cluster=" + (if (ParticleNetwork.getChainId() == ChainInfo.SolanaTestnet.id) "testnet" else "devnet"))
        }
        BrowserUtils.loadURI(fragment.requireActivity(), Uri.parse(link))
    }

}
