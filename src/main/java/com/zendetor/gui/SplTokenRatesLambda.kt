package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo
import java.util.Locale

/**
 * Queries this wallet's token rates on the chain between rangeStart and rangeEnd. Suspicious
 * tokens are excluded when the hide setting is on.
 */
internal class SplTokenRatesLambda(private val chainInfo: ChainInfo, private val rangeStart: String, private val rangeEnd: String) : Function0<Any> {
    override fun invoke(): Any {
        // Locale.ROOT keeps the chain name lowercasing independent of the device language.
        return DBService.splTokenDao.getSplTokenJoinTokenInfoRates(
            ParticleWallet.getWalletAddress(),
            chainInfo.name.lowercase(Locale.ROOT),
            chainInfo.id,
            rangeStart,
            rangeEnd,
            sources = if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
        )
    }
}
