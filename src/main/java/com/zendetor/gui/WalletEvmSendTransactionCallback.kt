package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import kotlinx.coroutines.launch
import com.zendetor.gui.utils.ToastyUtil

class WalletEvmSendTransactionCallback(
    private val fragment: WalletEvmSendFragment
) : TransactionCallback {

    override fun onError(error: ConnectError) {
        fragment.hideLoading()
        val msg = error.message
        val errorCode = error.code
        fragment.lifecycleScope.launch {
            ToastyUtil.showError("$msg $errorCode")
        }
        // For codes 10005 and 8005 a logout is launched as well, after the error has been
        // queued for display.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                SendFailureWalletLogoutCoroutine().logout()
            }
        }
    }

    override fun onTransaction(transaction: String?) {
        // Runs for every result, including null; the recipient is saved there on success only.
        WalletEvmSendFragment.refreshGasEstimate(fragment, transaction)
    }
}
