/*
 * Fills the swap amount field with the full balance of the selected from-token, then starts a swap
 * quote. It does nothing when no token is chosen or the balance is zero.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class LoadSwapRatesLambda(private val activity: SwapActivity) : suspend () -> Unit {

    override suspend fun invoke() {
        val token = activity.viewModel.fromToken
        // Without a from-token there is no balance to look up.
        token ?: return

        val result = activity.getTokenInfoJoin(token.address)
        try {
            // Any exception from reading or formatting the amount is caught and only printed,
            // leaving the field unchanged.
            if (result.tokenInfo.amount.toLong() != 0L) {
                val tokenInfo = result.tokenInfo
                activity.binding.etAmount.setText(
                    NumberFormatter.formatAmount(
                        tokenInfo.amount,
                        tokenInfo.decimals, "", "", 9
                    ).replace(",", "")
                )
                // This puts the cursor after the inserted text.
                activity.binding.etAmount.setSelection(activity.binding.etAmount.text.length)
                activity.doSwap()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
