/*
 * Fetches swap transactions for the current wallet and the dialog's swap request, then passes
 * their serialized forms to the wallet's connect adapter to be signed in one call. The result goes
 * to a callback bound to the dialog.
 */
package com.zendetor.gui

import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class SignAllTransactionsCoroutine(private val dialog: SwapConfirmDialog) {
    suspend fun run() {
        try {
            val sol = ParticleNetwork.solana
            val transactions =
                sol.swapGetTransactions(
                    ParticleWallet.getWalletAddress(),
                    dialog.viewModel.swapRequest!!
                )
            val serializedTransactions = transactions.map {
                it.serialized
            }.toTypedArray()
            WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!.signAllTransactions(
                ParticleWallet.getWalletAddress(),
                serializedTransactions, SignAllResultCallback(dialog)
            )
        } catch (e: Exception) {
            // Any failure, including a missing swap request, wallet or adapter, hides the loading
            // dialog and shows the error's message or a generic failure text.
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: dialog.getString(R.string.pn_failed))
            e.printStackTrace()
        }
    }
}
