/*
 * Looks up the current wallet's stored token row for this SPL token address on the current chain.
 * If a row exists, it toggles the row's display state and saves it with the current time. If no
 * row is found, nothing is written.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

class ToggleTokenVisibilityCoroutine(private val tokenInfo: SplTokenJoinTokenInfo) {
    suspend fun run() {
        // The !! throws NullPointerException when splToken is null, before any lookup is made.
        DBService.getTokenInfoDao().getWalletTokenByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenInfo.splToken!!.address
        )?.apply {
            // Swap the display state between -2 and -3
            val state = if (displayState == -2) -3 else -2

            // Any state other than -2, including -3, becomes -2. The timestamp is the time of the
            // change in epoch milliseconds.
            DBService.getTokenInfoDao().updateState(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenInfo.splToken!!.address,
                state,
                System.currentTimeMillis()
            )
        }
    }
}
