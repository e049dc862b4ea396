/*
 * Receives the signing result for the swap activity. Either way the loading dialog closes, and
 * only on success does it go on to approve and swap with the signed output.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SwapSignCallback(private val activity: SwapActivity) : WebServiceCallback<SignOutput> {
    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
    }

    override fun success(output: SignOutput) {
        LoadingDialog.hide()

        // approveAndSwap runs in the activity's lifecycle scope, so it stops if the activity is
        // destroyed.
        activity.lifecycleScope.launch { activity.approveAndSwap(output) }
    }
}
