/*
 * Logs out the current wallet, and throws NullPointerException if none is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun signOutSuspend() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
