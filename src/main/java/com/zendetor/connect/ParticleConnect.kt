package com.zendetor.connect

import android.content.Context
import com.connect.common.IConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import network.particle.chains.ChainInfo

/** The wallet adapters the app registered, and the chain they work on. */
object ParticleConnect {
    private val registered = mutableListOf<IConnectAdapter>()

    /** The chains WalletConnect sessions are proposed for; the current chain when none is set. */
    var walletConnectV2SupportChainInfos: List<ChainInfo> = emptyList()
        private set

    fun init(context: Context, chainInfo: ChainInfo, adapters: List<IConnectAdapter>) {
        ParticleNetwork.init(context, chainInfo)
        registered.clear()
        registered.addAll(adapters)
    }

    @get:JvmName("adaptersValue")
    val adapters: List<IConnectAdapter> get() = getAdapters()

    /** The registered adapters, or those that work on chains of [chainType]. */
    fun getAdapters(chainType: ChainType? = null): List<IConnectAdapter> =
        if (chainType == null) registered.toList() else registered.filter { it.supportChains.contains(chainType) }

    fun isAdapterRegister(name: MobileWCWalletName): Boolean = registered.any { it.name == name.name }

    fun setChain(chainInfo: ChainInfo) {
        ParticleNetwork.setChainInfo(chainInfo)
    }

    fun setWalletConnectV2SupportChainInfos(chainInfos: List<ChainInfo>) {
        walletConnectV2SupportChainInfos = chainInfos
    }
}
