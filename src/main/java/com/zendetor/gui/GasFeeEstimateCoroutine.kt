/*
 * Builds an EVM transaction from the send fragment's current inputs, then either sends it through
 * the wallet's connect adapter or, when account-abstraction mode is on and the chain supports
 * ERC-4337, requests fee quotes and opens the fee-choice screen. The coroutine reads fee mode, gas
 * values, receiver, amount and fee caps from the fragment and writes the encoded transaction and
 * fee quotes back to it. Any exception that escapes a step hides the loading state and shows an
 * error toast, falling back to the send-failed string when the exception has no message.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.utils.toTronHex
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

class GasFeeEstimateCoroutine(private val fragment: WalletEvmSendFragment) {


    suspend fun run() {
        try {

            // A chosen fee mode takes its gas limit from gasParams, and mode none uses the
            // fragment's own gasLimit; a null gasParams throws here and lands in the outer catch.
            val gasLimit = if (fragment.feeMode != GasFeeMode.none) {
                fragment.gasParams!!.gasLimit
            } else {
                fragment.gasLimit
            }

            // Mode none is mapped to standard, so the builder always gets a concrete mode.
            val usedFeeMode =
                if (fragment.feeMode == GasFeeMode.none) GasFeeMode.standard else fragment.feeMode
            // prefer the stored mapped address for the receiver when there is one
            val toAddressString = if (AmountFormatUtils.hasDecimalPoint(fragment.receiverAddress))
                if (fragment.addressMap.containsKey(fragment.receiverAddress))
                    fragment.addressMap[fragment.receiverAddress]!! else fragment.receiverAddress
            else fragment.receiverAddress
            // Spaces and commas are stripped before the Tron-hex conversion; a null result throws
            // at the assertion and goes to the outer catch.
            val receiverAddress = AmountFormatUtils.removeSpacesAndCommas(toAddressString).toTronHex()!!
            val data =
                TransactionBuilder.buildTransaction(
                    usedFeeMode,
                    fragment.token,
                    receiverAddress,
                    fragment.binding.etSendAmount.getTextOrDefault("").toDouble(),
                    gasLimit,
                    fragment.maxFee,
                    fragment.maxPriorityFee
                )

            // The encoded form is stored on the fragment because the account-abstraction branch
            // sends it to the fee-quote call.
            fragment.transactionData = data.encode()

            if (
                !ParticleNetwork.isAAModeEnable() ||
                !ParticleNetwork.getChainInfo().isSupportedERC4337()
            ) {

                val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
                // Loading is hidden here only for adapters of neither type; the send below still
                // runs for them.
                if (connectAdapter !is IParticleConnectAdapter && connectAdapter !is EVMConnectAdapter) {
                    fragment.hideLoading()
                }

                // The chain is set on ParticleConnect before signing, so the adapter works on the
                // current network.
                ParticleConnect.setChain(ParticleNetwork.getChainInfo())
                if (connectAdapter != null) {
                    // A failure here is logged, loading is hidden and an error toast is shown.
                    try {
                        connectAdapter.signAndSendTransaction(
                            ParticleWallet.getWalletAddress(),
                            data,
                            WalletEvmSendTransactionCallback(fragment)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.hideLoading()
                        ToastyUtil.showErrorLong(e.message ?: fragment.getString(R.string.pn_send_failed))
                    }
                }
            } else {
                // Quotes are requested for the EOA address with a one-item list holding the
                // encoded transaction.
                val response = ParticleNetwork.getAAService().rpcGetFeeQuotes(
                    ParticleWallet.getEOAPublicAddress(),
                    listOf(fragment.transactionData!!)
                )
                if (response.isSuccess) {
                    fragment.feeQuotes = response.result as FeeQuotesResult
                    // The quotes just stored are passed to the fee-choice intent, and its result
                    // comes back through launcherResult.
                    fragment.launcherResult.launch(
                        AAFeeChoiceIntentFactory.createIntent(
                            fragment.requireContext(),
                            fragment.feeQuotes!!, null
                        )
                    )
                } else {
                    fragment.hideLoading()
                    ToastyUtil.showErrorLong(response.error?.message.orEmpty())
                }
            }
        } catch (e: Exception) {
            fragment.hideLoading()
            ToastyUtil.showErrorLong(e.message ?: fragment.getString(R.string.pn_send_failed))
        }
    }

}
