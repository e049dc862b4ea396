/*
 * Suspends while the wallet is set with both arguments null.
 */
package com.zendetor.gui

internal suspend fun setWalletContinuation2() {
    ParticleWallet.setWallet(null, null)
}
