/*
 * Supplies chain and wallet display data: icons for a chain and its native currency, chain lookup
 * by id or by name, a wallet's icon, and a sort order for chains. A null chain argument falls back
 * to the chain ParticleNetwork currently reports, and CHAIN_ORDER wraps compareChains so chain
 * lists can be sorted.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.connect.common.IParticleConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo

object ChainInfoUtils {

    /**
     * ETH and BNB borrow the icons of the Ethereum and BNB Chain entries, and BTC gets a fixed
     * URL, so every chain with one of those symbols shows the same image. Any other symbol uses
     * nativeIcon when it is non-empty, or the chain's own icon otherwise.
     */
    val ChainInfo.nativeCurrencyIcon: String
        get() {
            val symbol = nativeCurrency.symbol
            val iconUrl = when (symbol) {
                "ETH" -> ChainInfo.ethereum.icon
                "BTC" -> "https://static.wallet-sdk.example/token-list/btc/native.png"
                "BNB" -> ChainInfo.BNBChain.icon
                else -> {
                    if (!TextUtils.isEmpty(nativeIcon)) {
                        nativeIcon!!
                    } else {
                        icon
                    }
                }
            }
            return iconUrl
        }

    val CHAIN_ORDER =
        Comparator<ChainInfo> { chain1, chain2 -> compareChains(chain1, chain2) }

    fun getChainIcon(chainInfo: ChainInfo?): String {
        val info = chainInfo ?: ParticleNetwork.getChainInfo()
        return info.icon
    }

    /**
     * 获取原生代币图标
     */
    fun getNativeChainIcon(chainInfo: ChainInfo?): String {
        val info = chainInfo ?: ParticleNetwork.getChainInfo()
        return info.nativeCurrencyIcon
    }

    /**
     * An unknown id and name pair resolves to Ethereum instead of failing.
     */
    fun getChainByName(chainName: String, chainId: Long): ChainInfo {
        return ChainInfo.getChain(chainId, chainName) ?: ChainInfo.ethereum
    }

    /**
     * EVM chains are checked before Solana chains, and an id found in neither throws
     * RuntimeException.
     */
    fun getChainById(chainId: Long): ChainInfo {
        return ChainInfo.getEvmChain(chainId)
            ?: ChainInfo.getSolanaChain(chainId) ?: throw RuntimeException("chainId $chainId is not exist")
    }

    /**
     * Returns either a drawable id or an icon, hence Any. AuthCore gets the Particle drawable.
     * Otherwise the first adapter with this name is used, and a configured ParticleWalletSetting
     * icon overrides it for an IParticleConnectAdapter. The Ethereum drawable is the fallback when
     * that yields null.
     */
    fun getWalletIcon(walletName: String): Any {
        if (walletName == MobileWCWalletName.AuthCore.name) {
            return R.drawable.pn_ic_wallet_particle
        }
        val adapter = ParticleConnect.getAdapters()
            .filter { adapter -> adapter.name == walletName }
            .getOrNull(0)
        if (adapter is IParticleConnectAdapter && ParticleWalletSetting.getWalletIcon() != null) {
            return ParticleWalletSetting.getWalletIcon()!!
        }
        return adapter?.icon ?: R.drawable.pn_ic_chain_ethereum
    }

    /**
     * Listed names sort by their position here and before all unlisted names, and unlisted names
     * sort case-insensitively. When two names are equal, a "Mainnet" network goes first. For
     * example, Ethereum (index 1) against Polygon (index 4) gives -1.
     */
    private fun compareChains(chain1: ChainInfo, chain2: ChainInfo): Int {
        val orderedNames = listOf(
            "Solana",
            "Ethereum",
            "BSC",
            "opBNB",
            "Polygon",
            "Avalanche",
            "Moonbeam",
            "Moonriver",
            "Heco",
            "Fantom",
            "Arbitrum",
            "Harmony",
            "Aurora",
            "Optimism",
            "KCC",
            "PlatON",
            "Tron"
        )

        val isChain1Ordered = orderedNames.contains(chain1.name)
        val isChain2Ordered = orderedNames.contains(chain2.name)

        return if (isChain1Ordered && isChain2Ordered) {
            if (chain1.name == chain2.name) {
                when {
                    chain1.network == "Mainnet" -> -1
                    chain2.network == "Mainnet" -> 1
                    else -> 0
                }
            } else {
                val index1 = orderedNames.indexOf(chain1.name)
                val index2 = orderedNames.indexOf(chain2.name)
                // Equal names were handled above, so the two indices differ here and 0 cannot
                // occur.
                if (index1 < index2) -1 else 1
            }
        } else if (isChain1Ordered) {
            -1
        } else if (isChain2Ordered) {
            1
        } else {
            if (chain1.name == chain2.name) {
                when {
                    chain1.network == "Mainnet" -> -1
                    chain2.network == "Mainnet" -> 1
                    else -> chain1.fullname.compareTo(chain2.fullname)
                }
            } else {
                chain1.name.compareTo(chain2.name, ignoreCase = true)
            }
        }
    }

}
