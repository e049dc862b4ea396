/*
 * Encodes the transactions for a swap, gets AA fee quotes for them and opens the fee-choice
 * screen. Running in SwapConfirmDialog's scope, it adds an approval transaction when
 * viewModel.approvedInfo exists and then the swap transaction, in that order, to pendingList. It
 * sends that list with the EOA address to rpcGetFeeQuotes. On success the quotes are stored in
 * feeQuotes and handed to activityLauncher; any failure hides the loading dialog and shows an
 * error toast.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

suspend fun swapFeeQuoteJob(scope: SwapConfirmDialog) {
    scope.apply {

        try {

            // Request feeQuotes
            val swapResponse = viewModel.swapResponse

            // The approval is appended before the swap so it executes first; its tx must be
            // non-null.
            viewModel.approvedInfo?.let {
                // The chain's EIP-1559 support decides the transaction type; the fields are the
                // same in both branches.
                val approveDataTx: EVMTransaction = if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                    EIP1559TransactionData(
                        chainId = ParticleNetwork.getChainId().toString().toHexStr(),
                        from = ParticleWallet.getEOAPublicAddress(),
                        to = it.tx!!.to,
                        value = it.tx!!.value,
                        data = it.tx!!.data
                    )
                } else {
                    LegacyTransactionData(
                        chainId = ParticleNetwork.getChainId().toString().toHexStr(),
                        from = ParticleWallet.getEOAPublicAddress(),
                        to = it.tx!!.to,
                        value = it.tx!!.value,
                        data = it.tx!!.data
                    )
                }
                pendingList.add(approveDataTx.encode())
            }

            // A null swapResponse throws here and is reported by the generic catch below.
            val swapDataTx = swapResponse!!.tx.let {
                val evmTransaction: EVMTransaction = if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                    EIP1559TransactionData(
                        chainId = ParticleNetwork.getChainId().toString().toHexStr(),
                        from = ParticleWallet.getEOAPublicAddress(),
                        to = it.to,
                        value = it.value,
                        data = it.data
                    )
                } else {
                    LegacyTransactionData(
                        chainId = ParticleNetwork.getChainId().toString().toHexStr(),
                        from = ParticleWallet.getEOAPublicAddress(),
                        to = it.to,
                        value = it.value,
                        data = it.data
                    )
                }
                evmTransaction
            }
            pendingList.add(swapDataTx.encode())

            // Every transaction in pendingList is quoted in a single request for the EOA address.
            val quotesRPCResponse = ParticleNetwork.getAAService().rpcGetFeeQuotes(ParticleWallet.getEOAPublicAddress(), pendingList)

            if (quotesRPCResponse.isSuccess) {
                // If the result is null, feeQuotes!! below throws, and the catch hides the dialog
                // and shows the error.
                feeQuotes = quotesRPCResponse.result as FeeQuotesResult?
                activityLauncher.launch(
                    AAFeeChoiceIntentFactory.createIntent(
                        requireContext(),
                        feeQuotes!!,
                        null
                    )
                )
            } else {
                // The loading dialog is hidden only on failure paths; the success path leaves it
                // to the fee-choice flow.
                LoadingDialog.hide()
                // Falls back to the generic failure string when the RPC error carries no message.
                val errorMessage = quotesRPCResponse.error?.message ?: getString(R.string.pn_failed)
                ToastyUtil.showError(errorMessage)
            }

        } catch (exception: ServerException) {
            exception.printStackTrace()
            LoadingDialog.hide()
            // Server errors are shown in the string form of their error field.
            val errorMessage = exception.error.toString()
                ?: getString(R.string.pn_failed)
            ToastyUtil.showError(errorMessage)
            // Handle server exceptions
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Handle other types of exceptions
            LoadingDialog.hide()
            // For example, a NullPointerException from a !! above often has no message, so
            // pn_failed is shown.
            val errorMessage = exception.message
                ?: getString(R.string.pn_failed)
            ToastyUtil.showError(errorMessage)
        }
    }
}
