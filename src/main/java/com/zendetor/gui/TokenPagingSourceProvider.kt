package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting

class TokenPagingSourceProvider(private val keyword: String) : () -> PagingSource<Int, SplTokenJoinTokenInfo> {
    /**
     * Builds a new paging source on each call, because a paging source can't be reused once
     * invalidated.
     */
    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfo> =
        DBService.splTokenDao.getPagingSourceByLike(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            keyword, when (ParticleWalletSetting.isHideSuspiciousToken) {
                // The hide-suspicious setting is read on every call, so a change applies to the
                // next source built.
                true -> SplTokenSource.hiddenSuspicious()
                else -> SplTokenSource.all()
            }
        )
}
