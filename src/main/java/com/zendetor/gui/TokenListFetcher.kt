/*
 * Requests the token list through the EVM or Solana API, depending on the current chain type, and
 * returns true if the call completes or false if it throws.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo

object TokenListFetcher {
    suspend fun fetchTokenList(info: ChainInfo?): Boolean {
        try {
            if (ParticleNetwork.isEvmChain()) {
                // A null argument falls back to the current chain.
                ParticleNetwork.evm.getTokenList(info ?: ParticleNetwork.getChainInfo())
            } else {
                ParticleNetwork.solana.getTokenList(info ?: ParticleNetwork.getChainInfo())
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
