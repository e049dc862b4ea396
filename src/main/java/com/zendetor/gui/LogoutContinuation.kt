/*
 * Logs the wallet out through WalletUtils, passing null and false.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

internal suspend fun logoutContinuation(walletUtils: WalletUtils) {
    walletUtils.logout(null, false)
}
