/*
 * Handles the result of a wallet-connect tab. Both outcomes close the tab. On success, wallet
 * creation starts in the host fragment's lifecycle scope; on failure, the error is logged and
 * shown as a toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class AddWalletChooseWalletConnectCallback(
    private val fragment: WalletConnectTabFragment,
    private val host: AddWalletChooseFragment,
) : WallectConnectTabCallback {
    override fun onConnect(account: Account, wallectName: String) {
        fragment.dismissAllowingStateLoss()
        // The coroutine runs in the host's lifecycleScope rather than the dismissed tab's, so its
        // lifetime follows the host. Assigning to pendingJob overwrites any job stored there
        // before.
        host.pendingJob = host.lifecycleScope.launch {
            CreateSelectedWalletCoroutine(account, wallectName, host)
        }
    }

    override fun onConnectError(error: ConnectError) {
        // Exceptions thrown while dismissing, logging or toasting are caught and printed instead
        // of propagating to the caller.
        try {
            fragment.dismissAllowingStateLoss()
            LogUtils.d("MetaMask error: $error")
            ToastyUtil.showError(error.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
