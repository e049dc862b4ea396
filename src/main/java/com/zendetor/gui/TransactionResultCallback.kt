/*
 * Handles the result of a swap transaction for the confirm dialog: success closes the dialog and
 * shows the signature sheet, and failure shows a toast and restarts quote refresh.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class TransactionResultCallback(val dialog: SwapConfirmDialog) :
    TransactionCallback {
    override fun onTransaction(transaction: String?) {
        LoadingDialog.hide()
        // Cleared before dismissing, so this closing does not trigger the dialog's dismiss
        // notification.
        dialog.shouldNotifyDismiss = false
        dialog.dismissAllowingStateLoss()

        // A null transaction throws here.
        SignatureSheetLauncher.show(dialog.parentFragmentManager, listOf(transaction!!))
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(dialog.getString(R.string.pn_failed))
        dialog.restartQuoteRefresh()
        // Only these two error codes log the wallet out.
        if (error.code == 10005 || error.code == 8005) {
            // The logout runs in the dialog's lifecycle scope, so it is tied to that dialog's
            // lifecycle.
            dialog.lifecycleScope.launch {
                LogoutCoroutine().run()
            }
        }
    }
}
