package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Gas 费用刷新协程。
 * 每 refreshIntervalMs 重新获取币价、Gas 估算与链上费率，并更新 feeLiveData。
 *
 * Gas fee refresh coroutine.
 * Every refreshIntervalMs it re-fetches the native rate, the gas estimate and the on-chain gas result, then updates feeLiveData.
 */
internal class GasFeeRefreshCoroutine(
    private val viewModel: GasFeeViewModel,
    private val walletAddress: String,
    private val tokenAddress: String,
    private val chainId: String,
) {
    /** 循环刷新，直至协程被取消 / Loops until the coroutine is cancelled */
    suspend fun run() {
        // A cancelled delay() throws this type, so catching it before Exception makes cancellation
        // a quiet exit instead of a printed error.
        try {
            // This loop never ends by count; it stops only on cancellation, and a failed tick is
            // logged and tried again after the interval.
            repeat(Int.MAX_VALUE) {
                try {
                LogUtils.d("getSendTokenInitData")
                // 1. 重新拉取币价
                // 1. Re-fetch native price
                viewModel.nativeRate = viewModel.fetchNativeRate() ?: 0.0

                // 2. 重新估算 Gas
                // 2. Re-estimate gas
                viewModel.gasLimit = viewModel.estimateErc20TransferGas(walletAddress, tokenAddress, chainId)

                // 3. 重新获取链上费率
                // 3. Re-fetch on-chain gas rates
                viewModel.gasResult = GasEstimator.suggestedGasFees()

                // 4. 打包回调数据，更新 feeLiveData
                // 4. Pack callback data and update feeLiveData
                viewModel.feeLiveData.value = SendInitData(
                    rate = viewModel.nativeRate,
                    gasLimit = viewModel.gasLimit,
                    evmGasResult = viewModel.gasResult!!
                )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LogUtils.e("GasFeeRefreshCoroutine tick failed", e)
                }

                // 5. 等待下一轮刷新
                // 5. Wait for next refresh
                delay(viewModel.refreshIntervalMs)
            }
        } catch (e: CancellationException) {
            // 协程被取消，正常退出
            // Coroutine cancelled, exit normally
        } catch (e: Exception) {
            // Failures within a tick are handled inside the loop; anything reaching here ends
            // the refresh loop.
            e.printStackTrace()
        }
    }
}
