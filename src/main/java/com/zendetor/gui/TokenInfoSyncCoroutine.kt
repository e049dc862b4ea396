/*
 * Adds or toggles a wallet's token-list entry for the given SPL token on the current chain. An
 * existing row has its display state flipped and its timestamp refreshed. A missing row is
 * inserted with display state 1. Each access to splToken asserts non-null, so a null token throws.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.CoroutineScope

import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.abs
import kotlin.math.pow

internal class TokenInfoSyncCoroutine(private val info: SplTokenJoinTokenInfo) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val token = DBService.tokenInfoDao.getWalletTokenByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                info.splToken!!.address)
        // abs(state - 1) maps 0 to 1 and 1 to 0, and a state of 2 would become 1.
        if (token != null) {
            // Toggles the display state between 0 and 1
            DBService.tokenInfoDao.updateState(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    info.splToken!!.address,
                    abs(token.displayState - 1),
                    System.currentTimeMillis())
        } else {
            // A new row starts with a zero BigInteger, display state 1 and 10^decimals computed
            // through a double, so 6 decimals gives 1000000.
            DBService.tokenInfoDao.insert(TokenInfo(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    info.splToken!!.address,
                    info.splToken!!.symbol,
                    BigInteger.valueOf(0),
                    info.splToken!!.decimals,
                    1,
                    System.currentTimeMillis(),
                    BigDecimal.valueOf(10.0.pow(info.splToken!!.decimals)).toBigInteger()
            ))
        }
    }
}
