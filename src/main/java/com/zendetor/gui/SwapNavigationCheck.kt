/*
 * Opens the swap screen only when the current wallet has at least one displayed token on the
 * current chain.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter

class SwapNavigationCheck {
    suspend fun check() {
        DBService.tokenInfoDao.getAllDisplayedCount(ParticleWallet.walletAddress, ParticleNetwork.chainName, ParticleNetwork.chainId)
            .takeIf { it > 0 }
            ?.let { PNRouter.navigatorSwap() }
    }

}
