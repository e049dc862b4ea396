/*
 * Handles the outcome of a bridge transaction started from a PNBridgeActivity. On error, it hides
 * the loading dialog and shows a failure toast. On success, it checks the transaction status in a
 * coroutine bound to the activity's lifecycle.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class BridgeTransactionCallback(private val activity: PNBridgeActivity) : TransactionCallback {
    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(activity.getString(R.string.pn_failed))
        // Only error codes 10005 and 8005 start the extra error coroutine. Every other error ends
        // after the toast.
        if (error.code == 10005 || error.code == 8005) {
            activity.lifecycleScope.launch {
                TransactionErrorCoroutine().run()
            }
            return
        }
    }

    override fun onTransaction(response: String?) {
        // lifecycleScope cancels this status check if the activity is destroyed before it
        // finishes.
        activity.lifecycleScope.launch {
            BridgeStatusChecker(activity, response).checkStatus()
        }
    }
}
