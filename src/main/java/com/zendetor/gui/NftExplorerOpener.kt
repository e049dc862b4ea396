/*
 * Click handler that builds a web URL for the fragment's NFT from the current chain and opens it
 * with BrowserUtils. Tron links to a token20 page. BNB Chain, Ethereum and Polygon link to a
 * footprint asset page. Other non-Solana chains use the explorer token page, with the token id in
 * the a parameter.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isTron
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import network.particle.chains.ChainInfo

class NftExplorerOpener(private val fragment: EvmWalletNftDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.requireActivity()
        val params = fragment.nftDetailParams
        val address = params.mint
        // A null tokenId throws here, even on chains whose URL leaves it out.
        val tokenId = params.tokenId!!
        val network = ParticleNetwork

        val blockExplorerUrl = network.chainInfo.blockExplorerUrl
        // Solana mainnet adds no query, testnet adds ?cluster=testnet, and every other Solana
        // chain adds ?cluster=devnet.
        val url = if (network.chainInfo.isSolanaChain)
            "$blockExplorerUrl/token/$address" + (if (network.chainId == ChainInfo.solana.id) "" else
            "?cluster=" + if (network.chainId == ChainInfo.solanaTestnet.id) "testnet" else "devnet")
        else if (network.chainInfo.isTron())
            "$blockExplorerUrl/#/token20/$address"
            else if (network.chainInfo ==ChainInfo.BNBChain)
                "https://nft.footprint.network/nft/asset/BNB%20Chain/${address}/$tokenId"
            else if(network.chainInfo ==ChainInfo.ethereum||network.chainInfo==ChainInfo.polygon)
                "https://nft.footprint.network/nft/asset/${network.chainInfo.name}/$address/$tokenId"
            else
                "$blockExplorerUrl/token/$address?a=$tokenId"
        BrowserUtils.loadURI(activity, Uri.parse(url))
    }
}
