/*
 * Bridge transaction callback: a returned hash starts a status check in the activity's lifecycle
 * scope, while an error hides the loading dialog and shows its message.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/**
 * TransactionCallback实现类
 */
class TransactionCallbackImpl(private val activity: PNBridgeActivity) : TransactionCallback {

    override fun onTransaction(txHash: String?) {
        activity.lifecycleScope.launch {
            BridgeStatusChecker(activity, txHash).checkStatus()
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(error.message)
        // Only error codes 10005 and 8005 also launch TransactionErrorCoroutine; other errors stop
        // after the toast.
        if (error.code == 10005 || error.code == 8005) {
            activity.lifecycleScope.launch {
                TransactionErrorCoroutine().run()
            }
        }
    }
}
