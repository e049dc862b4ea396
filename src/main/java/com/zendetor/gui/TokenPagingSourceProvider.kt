package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting

class TokenPagingSourceProvider(private val keyword: String) {
    /**
     * Builds a new paging source on each call, because a paging source can't be reused once
     * invalidated.
     */
    operator fun invoke() =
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
