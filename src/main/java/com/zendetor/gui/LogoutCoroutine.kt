/*
 * Logs out the current wallet, which must already be set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class LogoutCoroutine {

    suspend fun run() {
        val walletVO = ParticleWallet.wallet!!
        WalletUtils.logout(walletVO)
    }
}
