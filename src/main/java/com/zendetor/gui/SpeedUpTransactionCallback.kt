/*
 * Handles the result of a speed-up request from the EVM token transaction detail screen. Errors
 * are toasted with message and code, and codes 10005 and 8005 also launch LogoutWalletCoroutine in
 * the activity's lifecycle scope. A non-empty hash reports success and closes the screen, while an
 * empty or null hash shows a failure toast.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SpeedUpTransactionCallback(val activity: WalletTokenTransDetailEvmActivity) : TransactionCallback {
    override fun onError(error: ConnectError) {
        ToastyUtil.showError("${error.message} ${error.code}")
        if (error.code == 10005 || error.code == 8005) {
            activity.lifecycleScope.launch { LogoutWalletCoroutine().run() }
        }
    }

    override fun onTransaction(transactionHash: String?) {
        if (!TextUtils.isEmpty(transactionHash)) {
            ToastyUtil.showSuccess("Speed up success")
            activity.finish()
        } else {
            ToastyUtil.showError(activity.getString(R.string.pn_failed))
        }
    }
}
