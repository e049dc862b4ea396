/*
 * Asks the activity to refresh its gas parameters, passing true.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

suspend fun loadTokenTransDetail(activity: WalletTokenTransDetailEvmActivity) {
    activity.refreshGasParams(true)
}
