/*
 * Suspends to fetch the wallet name from the given utilities, passing null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class WalletNameContinuation(private val walletUtils: WalletUtils){
    suspend fun fetchWalletName() = walletUtils.getWalletName(null)
}
