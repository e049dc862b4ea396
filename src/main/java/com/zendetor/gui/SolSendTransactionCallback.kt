/*
 * Reports the result of a Solana send started from the send fragment, and both outcomes first hide
 * the progress indicator. On success it saves the recipient and closes the screen after a delay.
 * On failure it shows an error toast.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

@Suppress("ClassName", "FunctionName")
class SolSendTransactionCallback(val fragment: WalletSolSendFragment) :
    TransactionCallback {
    override fun onError(error: ConnectError) {
        fragment.hideSendProgress()
        ToastyUtil.showError("${error.message} ${error.code}")
        // Only codes 10005 and 8005 also trigger a wallet logout, launched in the fragment's
        // lifecycle scope.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                SendFailureWalletLogoutCoroutine().logout()
            }
        }
    }

    override fun onTransaction(txHash: String?) {
        fragment.hideSendProgress()
        // A null or empty hash counts as a failed send.
        if (!TextUtils.isEmpty(txHash)) {
            ToastyUtil.showSuccess(fragment.getString(R.string.pn_send_success))
            // The recipient is saved as a recent address only after a hash comes back.
            val address = fragment.binding.etAddress.getTextOrDefault("")
            fragment.viewModel.saveRecentAddress(address)
            fragment.lifecycleScope.launch {
                finishActivityAfterDelay(fragment)
            }
        } else {
            ToastyUtil.showError(fragment.getString(R.string.pn_send_failed))
        }
    }
}
