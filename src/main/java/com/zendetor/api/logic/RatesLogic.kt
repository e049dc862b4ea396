package com.zendetor.api.logic

import com.zendetor.api.getEvm
import com.zendetor.api.getSolana
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.base.ParticleNetwork

/** Prices of tokens of the current chain in the fiat currency the user chose. */
object RatesLogic {
    /** An error answer gives no prices. */
    suspend fun getRate(tokenAddresses: List<String>): List<RateResult> {
        val fiat = listOf(ParticleNetwork.getFiatCoin().value)
        val output = if (ParticleNetwork.isEvmChain()) {
            ParticleNetwork.getEvm().getPrice(tokenAddresses, fiat)
        } else {
            ParticleNetwork.getSolana().getPrice(tokenAddresses, fiat)
        }
        return output.result ?: emptyList()
    }
}
