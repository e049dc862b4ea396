package com.zendetor.gui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Refreshes the fee of a native-token transfer to [toAddress] every refreshIntervalMs: the native
 * rate, the gas estimate and the chain's gas result go out together through feeLiveData.
 */
internal class TransferGasEstimateCoroutine(
    private val viewModel: GasFeeViewModel,
    private val toAddress: String,
) {
    suspend fun run() {
        try {
            repeat(Int.MAX_VALUE) {
                try {
                    viewModel.nativeRate = viewModel.fetchNativeRate() ?: 0.0
                    viewModel.gasLimit = viewModel.estimateTransferGas(toAddress)
                    viewModel.gasResult = GasEstimator.suggestedGasFees()
                    viewModel.feeLiveData.value = SendInitData(
                        rate = viewModel.nativeRate,
                        gasLimit = viewModel.gasLimit,
                        evmGasResult = viewModel.gasResult!!
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(viewModel.refreshIntervalMs)
            }
        } catch (e: CancellationException) {
            // cancelled by the next estimate or by the view model's scope
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
