/*
 * Receives the deploy result for AaModeController: success logs the transaction id and calls
 * onDeploySuccess, failure logs the message and shows an error toast.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil

internal class DeployTransactionCallback(private val i: AaModeController) : AADeployPresenter {
    override fun onSuccess(transactionId: String) {
        LogUtils.d("success transactionId:$transactionId")
        AaModeController.onDeploySuccess(i)
    }

    override fun onError(error: ConnectError) {
        val errorMessage = StringBuilder().append("error:").append(error.message).toString()
        LogUtils.e(errorMessage, Thread.currentThread())
        // A null or empty message falls back to fixed text, so the !! below cannot fail.
        val message = if (TextUtils.isEmpty(error.message)) "Deploy failed" else error.message
        ToastyUtil.showError(message!!)
    }
}
