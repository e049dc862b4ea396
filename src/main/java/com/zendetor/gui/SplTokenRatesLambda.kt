package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo
import java.util.Locale

/**
 * Pages this wallet's tokens on the chain whose symbol or address holds [query], with their rates,
 * [selectedMint] first. Suspicious tokens are excluded when the hide setting is on.
 */
internal class SplTokenRatesLambda(private val chainInfo: ChainInfo, private val query: String, private val selectedMint: String) :
    () -> PagingSource<Int, SplTokenJoinTokenInfoRate> {
    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfoRate> {
        // Locale.ROOT keeps the chain name lowercasing independent of the device language.
        return DBService.splTokenDao.getSplTokenJoinTokenInfoRates(
            ParticleWallet.getWalletAddress(),
            chainInfo.name.lowercase(Locale.ROOT),
            chainInfo.id,
            query,
            selectedMint,
            sources = if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
        )
    }
}
