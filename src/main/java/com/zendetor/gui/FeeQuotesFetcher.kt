/*
 * Requests fee quotes for a placeholder transaction and opens the fee choice screen with them. The
 * transaction type follows the chain's EIP-1559 support. The encoded transaction and the quotes
 * are both stored in AADeployFragment's shared static fields.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

suspend fun AADeployFragment.fetchFeeQuotes() {
    try {
        val eip1559Enabled = ParticleNetwork.getChainInfo().isEIP1559Supported
        // The placeholder sends value 0x0 with empty data 0x to the zero address, and only the
        // encoding type differs between the branches.
        AADeployFragment.transId = if (eip1559Enabled) {
            EIP1559TransactionData(
                null,
                null,
                "0x0000000000000000000000000000000000000000",
                "0x0",
                "0x"
            ).encode()
        } else {
            LegacyTransactionData(
                null,
                null,
                "0x0000000000000000000000000000000000000000",
                "0x0",
                "0x"
            ).encode()
        }

        val response = ParticleNetwork.getAAService().rpcGetFeeQuotes(
            ParticleWallet.getEOAPublicAddress(),
            listOf(AADeployFragment.transId!!)
        )
        // On success the loading dialog stays visible, since only the failure and exception paths
        // hide it here.
        if (response.isSuccess) {
            AADeployFragment.feeQuotes = response.result
            launcherResult.launch(
                AAFeeChoiceIntentFactory.createIntent(requireContext(), AADeployFragment.feeQuotes!!, null)
            )
        } else {
            LoadingDialog.hide()
            ToastyUtil.showErrorLong(response.errorDetail)
        }

    } catch (e: ServerException) {
        e.printStackTrace()
        LoadingDialog.hide()
        ToastyUtil.showError(e.error.toString())
    }
}
