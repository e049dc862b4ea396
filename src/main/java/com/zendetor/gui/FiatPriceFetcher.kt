/*
 * Returns one token's price in the configured fiat currency, asking the Solana API on non-EVM
 * chains and the EVM API otherwise; 0.0 means no price was found.
 */
package com.zendetor.gui

import com.zendetor.api.getEvm
import com.zendetor.api.getSolana
import com.zendetor.base.ParticleNetwork

object FiatPriceFetcher {
    suspend operator fun invoke(mintOrTicker: String): Double
    {
        var price = 0.0
        val tokens = arrayListOf(mintOrTicker)
        val fiatCoin = arrayListOf(ParticleNetwork.getFiatCoin().value)
        val output = if (!ParticleNetwork.isEvmChain()) {
            ParticleNetwork.getSolana().getPrice(tokens, fiatCoin)
        } else {
            ParticleNetwork.getEvm().getPrice(tokens, fiatCoin)
        }

        if (output.getResult().isNotEmpty()) {
            // Reads the first currency of the first result; an empty currencies list throws and is
            // turned into 0.0.
            price = try {
                with(
                    output.getResult()[0].currencies[0]
                ) {
                    this.price
                }
            } catch (e: Exception) {
                // price not found
                0.0
            }
        }
        return price
    }
}
