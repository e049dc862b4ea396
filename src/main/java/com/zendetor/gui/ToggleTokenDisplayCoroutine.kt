/*
 * Toggles the stored display state of an SPL token between -1 and 2 for the current wallet, chain
 * name and chain id. It reads the token's row, then writes the new state back.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

class ToggleTokenDisplayCoroutine(private val splTokenInfo: SplTokenJoinTokenInfo) {
    suspend fun run() {
        DBService.getTokenInfoDao().getWalletTokenByAddress(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            splTokenInfo.splToken!!.address
        )
            ?.let { tokenInfo ->
                val newValue: Int = if (tokenInfo.displayState == -1) {
                    // Any state other than -1 becomes -1, so a token starting at 0 goes 0, then
                    // -1, then 2.
                    2
                } else {
                    -1
                }
                // The write also stamps the current time. If no row matched the lookup, nothing is
                // written.
                DBService.getTokenInfoDao().updateState(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    splTokenInfo.splToken!!.address,
                    newValue,
                    System.currentTimeMillis()
                )
            }
    }
}
