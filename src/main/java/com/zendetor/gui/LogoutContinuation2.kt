package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

/**
 * A Kotlin extension function that logs out a user from the wallet.
 *
 * This function suspends until the `logout` method of `WalletUtils` is completed.
 *
 * @receiver WalletUtils instance to perform logout operations on.
 */
suspend fun WalletUtils.logoutContinuation2() {
    // The arguments are always null, null and false.
    this.logout(null, null, false)
}
