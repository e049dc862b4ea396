/*
 * Opens the bridge screen only when the current wallet, on the current chain name and id, has at
 * least one displayed token in the token-info table; otherwise nothing happens.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter

object BridgeNavigationCheck {
    @JvmStatic
    suspend fun check() {
        val displayedCount = DBService.getTokenInfoDao()
            .getAllDisplayedCount(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId()
            )
        if (displayedCount > 0) {
            PNRouter.navigatorBridge()
        }
    }
}
