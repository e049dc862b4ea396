package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

/**
 * Opens the token send screen for the native token when the current wallet has displayed
 * tokens on the current chain.
 */
internal class NativeTokenSendNavigator {
    suspend fun navigate() {
        // Navigates only when the wallet has at least one displayed token on the current chain and
        // name. Otherwise it does nothing.
        if (DBService.tokenInfoDao.getAllDisplayedCount(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId
            ) > 0
        ) {
            // Constants.NATIVE selects the native token. The empty string and zero fill the
            // remaining params.
            PNRouter.build(
                RouterPath.TokenSend, WalletSendParams(
                    Constants.NATIVE, "",
                    BigInteger.valueOf(0L)
                )
            ).navigation()
        }
    }
}
