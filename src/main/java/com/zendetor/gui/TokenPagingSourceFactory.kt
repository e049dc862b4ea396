package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

/**
 * The tokens shown on the wallet page for the current chain, for the page's [viewModel]; a new
 * source on each call, since a paging source can't be reused once invalidated.
 */
class TokenPagingSourceFactory(private val viewModel: TokenViewModel) :
    () -> PagingSource<Int, TokenInfoJoinSplTokenRates> {
    override fun invoke(): PagingSource<Int, TokenInfoJoinSplTokenRates> =
        DBService.tokenInfoDao.getAllSelectedPagingSource(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
        ).invalidatedOnChangeOf("TokenInfo", "SplToken", "Rates")
}
