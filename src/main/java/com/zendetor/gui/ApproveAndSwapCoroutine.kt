/*
 * Waits for the signed approval transaction to confirm, then fetches a new swap quote for the
 * entered amount from the current quote's provider. It then hides the approve button and enables
 * swapping. Every exit, including the early return, hides the loading dialog.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.data.SignOutput
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.util.concurrent.CancellationException

suspend fun SwapActivity.approveAndSwap(output: SignOutput) {
    try {
        // Wait for the approval transaction, trying up to four times
        var retryTime = 0
        var rst: Boolean
        do {
            retryTime++
            rst = waitForTransaction(output.signature!!)
        } while (retryTime <= 3 && !rst)
        if (!rst) {
            ToastyUtil.showError(getString(R.string.pn_approve_failed))
            return
        }
        val v = binding
        val fromAmount = v.etAmount.getTextOrDefault("0").toDouble()
        val amount = AmountUtils.toMinUnit(fromAmount, viewModel.fromToken!!.decimals)
        fetchSwapQuote(amount, viewModel.quoteInfo!!.provider)
        v.btApprove.visibility = View.GONE
        enableSwapButton()
    } catch (e: CancellationException) {
        // Cancellation only prints its trace and shows no error toast.
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
        // Uses a generic failure message when the exception has none.
        ToastyUtil.showError(e.message ?: getString(R.string.pn_failed))
    } finally {
        LoadingDialog.hide()
    }
}
