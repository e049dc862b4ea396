/*
 * Handles the result of cancelling a transaction from the EVM transaction detail screen. Errors
 * are shown with their code and can also log the wallet out. A non-empty result counts as success
 * and closes the screen.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class CancelTransactionCallback(
    private val activity: WalletTokenTransDetailEvmActivity
) : TransactionCallback {

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message + " " + error.code)
        // For codes 10005 and 8005 the wallet is logged out after the error toast.
        if (error.code == 10005 || error.code == 8005) {
            // The logout runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed first.
            activity.lifecycleScope.launch {
                LogoutWalletCoroutine().run()
            }
        }
    }

    override fun onTransaction(transaction: String?) {
        val that = activity
        // isEmpty treats both null and an empty string as a failed cancel.
        if (TextUtils.isEmpty(transaction)) {
            ToastyUtil.showError(that.getString(R.string.pn_failed))
        } else {
            ToastyUtil.showSuccess("Cancel success")
            that.finish()
        }
    }
}
