package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/**
 * The swap sheet's confirm button. It stops the quote refresh and sends the swap the way the
 * chain and mode call for: a Solana swap signs all of its route's transactions, fusion mode signs
 * the order, an AA wallet quotes the fees first and any other EVM swap is sent as one transaction.
 */
class ConnectClickListener(private val dialog: SwapConfirmDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.refreshJob?.cancel()
        LoadingDialog.show(dialog.requireContext())
        if (!ParticleNetwork.isEvmChain()) {
            dialog.lifecycleScope.launch { SignAllTransactionsCoroutine(dialog).run() }
        } else if (dialog.viewModel.isFusionMode) {
            dialog.signTypedData()
        } else if (ParticleNetwork.isAAModeEnable()) {
            dialog.lifecycleScope.launch { swapFeeQuoteJob(dialog) }
        } else {
            dialog.lifecycleScope.launch { dialog.sendSwapTransactionLambda() }
        }
    }
}
