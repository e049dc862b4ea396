/*
 * Receives the outcome of a transaction request made from the swap screen. An error hides the
 * loading dialog, toasts the message and, for codes 10005 and 8005, launches LogoutCoroutine. Any
 * returned hash, even null, is wrapped in a SignOutput.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.SignOutput
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SwapTransactionCallback(val activity: SwapActivity) : TransactionCallback {
    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(error.message)
        if (error.code == 10005 || error.code == 8005) {
            activity.lifecycleScope.launch { LogoutCoroutine().run() }
        }
    }

    /**
     * The hash goes to approveAndSwap in the activity's lifecycle scope, which is
     * cancelled when the activity is destroyed.
     */
    override fun onTransaction(transactionHash: String?) {
        activity.lifecycleScope.launch { activity.approveAndSwap(SignOutput(transactionHash)) }
    }
}
