/*
 * Logs the current wallet out, and throws if no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class TransactionErrorCoroutine() {
    suspend fun run() {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
