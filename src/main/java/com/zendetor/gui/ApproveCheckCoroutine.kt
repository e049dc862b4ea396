/*
 * Waits for an approval transaction at the given address to be confirmed, then re-enables sending
 * on the bridge screen. Runs as the body of a coroutine and polls the activity's view model up to
 * three times. On confirmation it resets the screen through zero(), enables the send controls and
 * requests a new quote. Otherwise, or on any exception, it shows an error toast and hides the
 * loading dialog.
 */
package com.zendetor.gui

import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ApproveCheckCoroutine(
    val activity: PNBridgeActivity,
    val address: String?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Counts attempts so the loop stops after the third unconfirmed result; a confirmed
            // result ends it at once.
            var tryCount = 0
            var success: Boolean
            do {
                tryCount++
                val quoteViewModel = activity.viewModel.value
                // A null address throws here, and the generic catch below reports that as a
                // failure.
                success = quoteViewModel.waitForTxConfirmed(address!!)
            } while (tryCount < 3 && !success)

            if (success) {
                // enable
                activity.zero()
                activity.binding.tvSend.statusEnable()
                activity.binding.mcvSend.statusEnable()

                // A fresh quote is needed because the approval changes what the send step can do.
                activity.fetchQuote()
            } else {
                // failed
                ToastyUtil.showError(activity.getString(R.string.pn_approve_failed))
                LoadingDialog.hide()
            }
        } catch (e: CancellationException) {
            // Cancellation only hides the dialog and shows no toast, since the user did not get a
            // failed approval.
            e.printStackTrace()
            LoadingDialog.hide()
        } catch (e: Exception) {
            e.printStackTrace()
            // Uses the exception's own message when it has one and falls back to the generic
            // failure string.
            ToastyUtil.showError(e.message ?: activity.getString(R.string.pn_failed))
            LoadingDialog.hide()
        }
    }
}
