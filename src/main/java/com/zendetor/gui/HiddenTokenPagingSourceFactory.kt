package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

/**
 * The wallet's hidden tokens on the current chain; a new source on each call, since a paging
 * source can't be reused once invalidated.
 */
object HiddenTokenPagingSourceFactory : () -> PagingSource<Int, SplTokenJoinTokenInfo> {
    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfo> =
        DBService.splTokenDao.getHiddenPagingSource(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
        )
}
