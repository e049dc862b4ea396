/*
 * Logs out the stored wallet, throwing NullPointerException if none is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class BridgeLogoutCoroutine() {
    suspend operator fun invoke() {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
