/*
 * Reads the joined token info for the current wallet, chain and token address into the view model.
 * A null result leaves liveData unchanged.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

class TokenRatesLoader(
    private val tokenAddress: String,
    private val viewModel: TokenTransactionRecordsViewModel
) {
    suspend fun load() {
        DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenAddress
        )?.let {
            // Setting value directly means load must run on the main thread.
            viewModel.liveData.value = it
        }
    }
}
