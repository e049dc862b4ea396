/*
 * On click, opens the Solana block explorer's account page for the shown NFT's mint in the in-app
 * browser.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

class NftDetailExplorerClickListener(
    private val fragment: SolWalletNftDetailFragment,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val activity = fragment.requireActivity()
        val url = ChainInfo.solana.blockExplorerUrl + "/" + QueryType.Account.value + "/" + fragment.nftDetailParams.mint
        // A chain id equal to ChainInfo.solana.id adds no query; the testnet id adds
        // ?cluster=testnet, and every other chain id, not only devnet, adds ?cluster=devnet.
        BrowserUtils.loadURI(activity, Uri.parse(
            url + if(ParticleNetwork.getChainId() == ChainInfo.solana.id){
                ""
            } else {
                "?cluster=" + (if( ParticleNetwork.getChainId() == ChainInfo.solanaTestnet.id){
                    "testnet"
                } else {
                    "devnet"
                })
            }
        ))
    }
}
