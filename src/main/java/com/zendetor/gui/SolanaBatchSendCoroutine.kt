/*
 * Sends prepared Solana transactions and, on success, closes the confirm dialog and shows the
 * resulting hashes in a signature sheet. A single transaction is sent without confirmation
 * polling. Several are sent one after another, each awaited before the next is sent. Any exception
 * becomes an error toast, and the finally block hides the loading dialog on every path.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope

internal class SolanaBatchSendCoroutine(
        private val transactions: List<String>,
        private val dialog: SwapConfirmDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (transactions.size == 1) {
                val tx = transactions.first()
                val txHash = ParticleNetwork.solana.sendTransaction(tx)
                // The flag is cleared before dismissing, so this dismissal is not notified onward.
                dialog.shouldNotifyDismiss = false
                dialog.dismissAllowingStateLoss()
                SignatureSheetLauncher.show(dialog.parentFragmentManager, listOf(txHash))
            } else {
                val results = mutableListOf<String>()
                for (i in transactions.indices) {
                    val tx = transactions[i]
                    val txHash = ParticleNetwork.solana.sendTransaction(tx)
                    var confirmed: Boolean
                    var attempt = 0
                    // Checks each transaction up to three times before giving up
                    do {
                        attempt++
                        confirmed = dialog.waitForConfirmation(txHash)
                    } while (attempt < 3 && !confirmed)
                    // An unconfirmed transaction stops the batch: later transactions are never
                    // sent, and earlier ones stay sent.
                    if (!confirmed) break
                    results.add(txHash)
                }
                // Success needs every transaction confirmed. For example, with 3 sent and the
                // second unconfirmed, results holds 1 hash and a failure toast is shown.
                if (results.size == transactions.size) {
                    dialog.shouldNotifyDismiss = false
                    dialog.dismissAllowingStateLoss()
                    SignatureSheetLauncher.show(dialog.parentFragmentManager, results)
                } else {
                    ToastyUtil.showError(R.string.pn_send_failed)
                }
            }
        } catch (e: ServerException) {
            e.printStackTrace()
            // Server errors append their error field, while other exceptions append their message.
            val msg = "${dialog.getString(R.string.pn_send_failed)} ${e.error}"
            ToastyUtil.showError(msg)
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = "${dialog.getString(R.string.pn_send_failed)} ${e.message}"
            ToastyUtil.showError(msg)
        } finally {
            LoadingDialog.hide()
        }
    }
}
