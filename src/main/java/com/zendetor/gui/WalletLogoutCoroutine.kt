/*
 * Logs out the current ParticleWallet wallet, which must be non-null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

object WalletLogoutCoroutine {
    suspend fun run() {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
