package com.zendetor.gui.api.data

import com.zendetor.base.ParticleNetwork

/** A dApp the browser's home page offers: its name, logo, address and the chains it runs on. */
data class DAppsItem(
    val title: String,
    val logo: String,
    val link: String,
    val chainIds: List<Long> = emptyList(),
) {
    val isSupportCurrChain: Boolean
        get() = chainIds.contains(ParticleNetwork.chainId)
}
