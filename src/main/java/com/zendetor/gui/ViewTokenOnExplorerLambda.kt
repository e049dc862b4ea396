/*
 * Click handler that dismisses the token options sheet and opens the token's page on the current
 * chain's block explorer; tokenAddress must be non-null or the !! throws.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isTron
import network.particle.chains.ChainInfo

class ViewTokenOnExplorerLambda(private val fragment: TokenOptBottomSheetFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val i = fragment
        i.dismissAllowingStateLoss()
        val data = i.tokenAddress!!
        val network = ParticleNetwork
        // The URL path depends on chain family; checks run in order, so a Solana chain never
        // reaches the Tron or name checks.
        val url = when {
            network.chainInfo.isSolanaChain -> {
                var url = network.chainInfo.blockExplorerUrl + "/token/$data"
                // Solana mainnet gets no query; the Solana testnet adds ?cluster=testnet and any
                // other Solana chain ?cluster=devnet, e.g. explorer + "/token/abc?cluster=devnet".
                url += if (network.chainId == ChainInfo.solana.id) {
                    ""
                } else {
                    "?cluster=${
                        if (network.chainId == ChainInfo.solanaTestnet.id) {
                            "testnet"
                        } else {
                            "devnet"
                        }
                    }"
                }
                url
            }

            network.chainInfo.isTron() -> {
                // Tron explorers take a hash route, e.g. explorer + "/#/token20/abc".
                network.chainInfo.blockExplorerUrl + "/#/token20/$data"
            }

            // ThunderCore is matched by exact display name and uses an address page instead of a
            // token page.
            network.chainInfo.name == "ThunderCore" -> {
                network.chainInfo.blockExplorerUrl + "/address/$data"
            }

            else -> {
                network.chainInfo.blockExplorerUrl + "/token/$data"
            }
        }
        LogUtils.d("url = $url")
        BrowserUtils.loadURI(i.requireActivity(), Uri.parse(url))
    }

}
