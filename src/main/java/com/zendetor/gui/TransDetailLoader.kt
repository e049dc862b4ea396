/*
 * Suspending step that refreshes the activity's gas parameters, passing false.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class TransDetailLoader(private val activity: WalletTokenTransDetailEvmActivity) {
    suspend fun load() {
        activity.refreshGasParams(false)
    }
}
