/*
 * Handles the swap signing result. Both outcomes hide the loading dialog first. Failure shows an
 * error toast and restarts the quote refresh. Success closes the dialog and opens a sheet with the
 * signature.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SwapConfirmSignCallback(
    private val fragment: SwapConfirmDialog,
) : WebServiceCallback<SignOutput> {

    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
        ToastyUtil.showError(fragment.getString(R.string.pn_failed))
        fragment.restartQuoteRefresh()
        // Only codes 10005 and 8005 also log the wallet out, tied to the fragment lifecycle.
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            fragment.lifecycleScope.launch {
                LogoutCoroutine().run()
            }
        }
    }

    override fun success(output: SignOutput) {
        LoadingDialog.hide()

        // Set before dismissAllowingStateLoss, so the dialog's dismiss handling already sees
        // false.
        fragment.shouldNotifyDismiss = false
        fragment.dismissAllowingStateLoss()

        // The signature!! throws if the output has no signature, after the dialog is already
        // dismissed.
        SignatureSheetLauncher.show(
            fragment.parentFragmentManager,
            listOf(output.signature!!)
        )
    }

}
