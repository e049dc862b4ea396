/*
 * Logs out the current wallet; the !! throws NullPointerException when no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class LogoutWalletCoroutine {

    suspend fun run() {
        WalletUtils.logout(ParticleWallet.getWallet()!!)
    }
}
