/*
 * Keeps the fee data for an NFT transfer current. Each pass fetches the native rate, estimates the
 * gas limit and gets suggested gas fees. It stores all three on the view model, publishes them
 * together as one SendInitData, then waits refreshIntervalMs.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.ToastyUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class GasPollingCoroutine(
    private val estimator: GasFeeViewModel,
    private val isRetry: Boolean,
    private val chainId: String,
    private val sender: String,
    private val recipient: String
) {
    suspend fun poll() {
        try {
            val count = Int.MAX_VALUE
            var i = 0
            // With count at Int.MAX_VALUE, the loop in practice runs until the coroutine is
            // cancelled or a call throws.
            while (i < count) {
                val nativeRate = estimator.fetchNativeRate()
                // A missing rate is stored as 0.0, so a SendInitData is still published.
                estimator.nativeRate = nativeRate ?: 0.0
                
                val retryCount = estimator.estimateNftTransferGas(
                    isRetry, chainId, sender, recipient
                )
                estimator.gasLimit = retryCount
                
                val gasResult = GasEstimator.suggestedGasFees()
                estimator.gasResult = gasResult
                
                val initData = SendInitData(
                    estimator.nativeRate,
                    estimator.gasLimit,
                    estimator.gasResult!!
                )
                estimator.feeLiveData.value = initData
                
                delay(estimator.refreshIntervalMs)
                i++
            }
        } catch (e: CancellationException) {
            // Ignore
        } catch (e: Exception) {
            ToastyUtil.showError(e.message.toString())
            e.printStackTrace()
        }
    }
}
