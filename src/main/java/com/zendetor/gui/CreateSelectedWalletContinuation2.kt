/*
 * Suspends while the selected wallet is created with both arguments null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

internal suspend fun createSelectedWalletContinuation2() {
    WalletUtils.createSelectedWallet(null, null)
}
