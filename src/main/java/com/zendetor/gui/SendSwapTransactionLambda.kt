/*
 * Builds an EVM transaction from the view model's swap response and has the current wallet's
 * connect adapter sign and send it, reporting through TransactionResultCallback; exceptions hide
 * the loading dialog and toast an error.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

suspend fun SwapConfirmDialog.sendSwapTransactionLambda() {
    try {
        // !! turns a missing swap response into a NullPointerException, caught by the general
        // handler below.
        val swapResponse = viewModel.swapResponse!!
        val data = swapResponse.tx.data
        val to = swapResponse.tx.to
        val value = swapResponse.tx.value
        val tx = TransactionHelper.buildEvmTransaction(to, value, data, null, null)
        connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        connectAdapter?.signAndSendTransaction(ParticleWallet.walletAddress, tx, TransactionResultCallback(this@sendSwapTransactionLambda))
    } catch (e: ServerException) {
        e.printStackTrace()
        LoadingDialog.hide()
        ToastyUtil.showError(e.error.toString() ?: getString(R.string.pn_failed))
    } catch (e: Exception) {
        e.printStackTrace()
        LoadingDialog.hide()
        ToastyUtil.showError(e.message ?: getString(R.string.pn_failed))
    }
}
