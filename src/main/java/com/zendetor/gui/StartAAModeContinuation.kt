/*
 * Suspending wrapper that starts or syncs smart-account mode through WalletUtils, passing null as
 * its argument.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class StartAAModeContinuation(private val utils: WalletUtils) {
    suspend fun startAAMode() = utils.startOrSyncAAMode(null)
}
