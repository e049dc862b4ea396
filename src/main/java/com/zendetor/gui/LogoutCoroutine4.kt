/*
 * Logs out the current wallet, and throws if ParticleWallet.wallet is null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun logoutCoroutine4() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
