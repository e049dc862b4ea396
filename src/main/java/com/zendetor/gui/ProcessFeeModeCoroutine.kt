package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the swap sheet's pending transactions in one AA transaction paid in [mode]; SwapConfirmSignCallback
 * reports the outcome. A failure to start hides the loading dialog and shows an error toast.
 */
class ProcessFeeModeCoroutine(
    private val dialog: SwapConfirmDialog,
    private val mode: FeeMode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ParticleNetwork.getAAService().quickSendTransaction(
                dialog.pendingList,
                mode,
                WalletMessageSigner(dialog),
                SwapConfirmSignCallback(dialog)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showErrorLong(dialog.getString(R.string.pn_send_failed))
        }
    }
}
