/*
 * Handles the result of a wallet disconnect: the loading dialog is hidden either way, and only on
 * success is walletInfo removed and the next wallet selected, within the fragment's lifecycle
 * scope.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.DisconnectCallback
import com.connect.common.model.ConnectError
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class WalletDisconnectCallback(
    private val fragment: ParentFragment,
    private val walletInfo: WalletInfo
) : DisconnectCallback {
    override fun onDisconnected() {
        LoadingDialog.hide()
        fragment.lifecycleScope.launch {
            RemoveWalletAndSelectNext(walletInfo, fragment)(this)
        }
    }

    /**
     * A failed disconnect leaves the wallet stored and only closes the dialog.
     */
    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
    }
}
