/*
 * Logs out the current wallet, which must be set or this throws.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun logoutWallet() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
