/*
 * Logs out the current wallet. The !! throws if ParticleWallet.wallet is null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun logoutCoroutine7() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
