package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.Rates
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork

/** The prices of the current wallet's tokens, kept as the tokens' rates. */
object TokenRepository {
    /** Fetches the price, in the chosen fiat currency, of each token the wallet holds on the current chain and keeps it. */
    suspend fun syncTokenRateUsd() {
        val chainName = ParticleNetwork.getChainName()
        val chainId = ParticleNetwork.getChainId()
        val addresses = DBService.tokenInfoDao.getAllTokenInfo(ParticleWallet.getWalletAddress(), chainName, chainId)
            .map { it.tokenInfo.address }
        if (addresses.isEmpty()) return
        val fiat = listOf(ParticleNetwork.getFiatCoin().value)
        val output = if (ParticleNetwork.isEvmChain()) {
            ParticleNetwork.evm.getPrice(addresses, fiat)
        } else {
            ParticleNetwork.solana.getPrice(addresses, fiat)
        }
        val now = System.currentTimeMillis()
        val rates = output.result.orEmpty().mapNotNull { rate ->
            val address = addresses.firstOrNull { it.equals(rate.address, ignoreCase = true) } ?: return@mapNotNull null
            Rates(chainName, chainId, address, rate.currencies.firstOrNull()?.price, null, now)
        }
        DBService.ratesDao.insertAll(rates)
    }
}
