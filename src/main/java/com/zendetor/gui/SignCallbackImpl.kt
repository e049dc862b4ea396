/*
 * Handles the result of a signing request for a swap confirmation dialog. On success it adds the
 * signature to the request parameters and submits the order. On failure it hides the loading
 * dialog, shows an error and restarts quote refresh.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.google.gson.JsonObject
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SignCallbackImpl(
    private val signParams: JsonObject,
    private val host: SwapConfirmDialog
) : SignCallback {
    override fun onSigned(signature: String) {
        // Changes the shared JsonObject itself, so the submitter receives the parameters with the
        // signature included.
        signParams.addProperty("signature", signature)
        host.lifecycleScope.launch {
            SwapOrderSubmitter(signParams, host).submit()
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        ToastyUtil.showError(host.getString(R.string.pn_failed))
        host.restartQuoteRefresh()
        // Only these two error codes also trigger a logout, after the common failure handling.
        if(error.code == 10005 || error.code == 8005){
            host.lifecycleScope.launch { LogoutCoroutine().run() }
        }
    }
}
