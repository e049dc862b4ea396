/*
 * Finds a token by address for the current wallet, chain name and chain id in the local database,
 * and publishes the match to the send view model. On a miss it falls back to a refresh.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

class TokenInfoLoader(private val tokenAddress: String, private val viewModel: SendAddressViewModel) {

    suspend fun load() {
        val result = DBService.tokenInfoDao
            .getTokenInfoJoinByAddress(
                ParticleWallet.walletAddress,
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )
        if (result != null) {
            viewModel.addressLiveData.value = result
            return
        }
        try {
            // Not cached yet: refresh the token data, then query again
            TokenListFetcher.fetchTokenList(null)
            TokenSyncer.loadTokens(null)
            DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.walletAddress,
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )?.let {
                viewModel.addressLiveData.value = it
            }
        } catch (ex: Exception) {
            // If the refresh fails, or the second query also misses, nothing is published and
            // addressLiveData keeps its previous value.
            ex.printStackTrace()
        }
    }
}
