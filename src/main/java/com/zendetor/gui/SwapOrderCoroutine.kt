/*
 * Requests a swap order for the given amount and, on success, stores the order, records the
 * approval state, and refreshes the buttons, exchange rate and output amount on SwapActivity. On
 * any failure other than cancellation, fusion mode is switched off and the theme is refreshed; a
 * server or other exception also shows a toast and hides the loading dialog. The finally block
 * then calls doSwap again when fusion mode is off.
 */
package com.zendetor.gui

import com.google.gson.JsonObject
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigInteger
import java.util.concurrent.CancellationException

class SwapOrderCoroutine(val activity: SwapActivity, val amount: BigInteger) {

    suspend fun run() {

        val viewModel = activity.viewModel
        // Set only in the cancellation branch, so the finally block can tell a cancelled run apart
        // and skip the retry.
        var cancelled = false

        try {

            val fromToken = viewModel.fromToken!!.address
            val toToken = viewModel.toToken!!.address

            val response = SwapViewModel.createEvmSwapOrder(fromToken, toToken, amount)
            if (response.isSuccess) {
                val result = response.result as JsonObject
                // Only the nested order object is kept as quoteResponse; the amounts and provider
                // are read from the top level.
                viewModel.quoteResponse = result.getAsJsonObject("order")
                val fromTokenAmount = result.get("fromTokenAmount").asString
                val toTokenAmount = result.get("toTokenAmount").asString
                val provider = result.get("provider").asString
                // Approval is checked for the provider named in the order, and its result decides
                // between the approve button and the swap button.
                val approvedInfo =
                    activity.checkSwapApprove(viewModel.fromToken!!.address, amount, provider)
                val approved = approvedInfo.approved
                activity.approvedInfo = approvedInfo
                if (!approved) {
                    activity.updateApproveButton()
                } else {
                    activity.enableSwapButton()
                }
                // The amounts arrive as strings; a non-numeric value makes BigInteger throw, and
                // the generic catch handles it.
                activity.updateExchangeRate(BigInteger(fromTokenAmount), BigInteger(toTokenAmount))
                activity.updateToAmount(BigInteger(toTokenAmount))
                LoadingDialog.hide()
            } else {
                // A non-success response shows no toast and leaves the loading dialog up here.
                viewModel.isFusionMode = false
                activity.updateThemeColors()
            }
        } catch (e: ServerException) {
            viewModel.isFusionMode = false
            activity.updateThemeColors()
            e.printStackTrace()
            ToastyUtil.showError("${e.error.message} ${e.error.data ?: ""}")
            LoadingDialog.hide()
        } catch (e: CancellationException) {
            cancelled = true
            activity.updateThemeColors()
            e.printStackTrace()
            LoadingDialog.hide()
            throw e
        } catch (e: Exception) {
            viewModel.isFusionMode = false
            activity.updateThemeColors()
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: "")
            LoadingDialog.hide()
        } finally {
            // The finally block runs after every branch. Every failure path other than
            // cancellation turns fusion mode off, so a failure always retries through doSwap in
            // normal mode; a cancelled order does not retry. On success the retry depends on
            // the mode already set.
            if (!cancelled && !viewModel.isFusionMode) {
                // The flag is set before doSwap is called.
                activity.retryWithFusion = true
                activity.doSwap()
            }
        }
    }
}
