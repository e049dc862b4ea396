/*
 * Handles the result of a sign request made from PNBridgeActivity. On success it launches work on
 * the activity's lifecycle scope. On failure it hides the loading dialog and shows a failed toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

internal class PNBridgeCallback(
    private val activity: PNBridgeActivity
) : WebServiceCallback<SignOutput> {

    override fun success(output: SignOutput) {
        activity.lifecycleScope.launch { BridgeStatusCheckLambda(output, activity) }
    }

    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
        val failErr = activity.getString(R.string.pn_failed)
        ToastyUtil.showError(failErr)
        // Only these two error codes also launch a logout coroutine on the activity's lifecycle
        // scope.
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            activity.lifecycleScope.launch { BridgeLogoutCoroutine()() }
        }
    }
}
