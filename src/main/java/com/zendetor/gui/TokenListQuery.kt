package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo
import java.util.Locale

/**
 * The wallet's tokens on [chainInfo] to choose from, those matching [keyword] with [selectedToken]
 * first; suspicious tokens are left out while the hide setting is on.
 */
class TokenListQuery(
    private val chainInfo: ChainInfo,
    private val keyword: String,
    private val selectedToken: String,
) : () -> PagingSource<Int, TokenInfoJoinSplTokenRates> {
    override fun invoke(): PagingSource<Int, TokenInfoJoinSplTokenRates> =
        DBService.tokenInfoDao.getAllTokenChoicePagingSource(
            ParticleWallet.getWalletAddress(),
            chainInfo.name.lowercase(Locale.ROOT),
            chainInfo.id,
            keyword,
            selectedToken,
            if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all(),
        )
}
