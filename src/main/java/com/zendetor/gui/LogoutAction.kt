/*
 * Logs out ParticleWallet.wallet, which must be non-null when called.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

suspend fun logoutAction() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
