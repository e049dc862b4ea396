/*
 * Handles the outcome of the NFT send started by SolWalletNftDetailSendFragment, and both paths
 * first reset the send button. An error shows a toast with its message and code. A non-empty
 * signature counts as success: it shows a toast, saves the receiver as a recent address and
 * launches DelayedNftDetailFinisher. A null or empty signature shows a failure toast.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class SolNftSendCallback(private val fragment: SolWalletNftDetailSendFragment) : TransactionCallback {
    override fun onError(connectError: ConnectError) {
        fragment.resetSendButton()
        ToastyUtil.showError(connectError.message + " " + connectError.code)
        // Only these two codes also launch a wallet logout in the fragment's lifecycle scope.
        if (connectError.code == 10005 || connectError.code == 8005) {
            fragment.lifecycleScope.launch { SendFailureWalletLogoutCoroutine().logout() }
        }
    }

    override fun onTransaction(signature: String?) {
        try {
            fragment.resetSendButton()
            if (!TextUtils.isEmpty(signature)) {
                val successMessage = fragment.getString(R.string.pn_send_success)
                ToastyUtil.showSuccess(successMessage)
                val viewModel = fragment.viewModel
                viewModel.saveRecentAddress(fragment.receiver)
                fragment.lifecycleScope.launch { DelayedNftDetailFinisher().finish() }
            } else {
                val failureMessage = fragment.getString(R.string.pn_send_failed)
                ToastyUtil.showError(failureMessage)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
