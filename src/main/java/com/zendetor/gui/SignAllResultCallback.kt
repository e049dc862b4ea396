/*
 * Handles the outcome of signing a batch of transactions for the swap confirm dialog.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.SignAllCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SignAllResultCallback(private val host: SwapConfirmDialog) : SignAllCallback {
    /**
     * On failure, it hides the loading indicator, shows the error and resumes quote refreshing.
     */
    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(error.message)
        host.restartQuoteRefresh()
    }

    override fun onSigned(signatures: List<String>) {
        // Sending runs in the dialog's lifecycle scope, so it is cancelled if the dialog is
        // destroyed.
        host.lifecycleScope.launch(block = SolanaBatchSendCoroutine(signatures, host))
    }
}
