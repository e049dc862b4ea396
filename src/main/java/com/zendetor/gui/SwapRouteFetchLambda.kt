/*
 * Fetches a Solana swap quote for the selected token pair and updates the swap screen from the
 * first route. The input amount is either the amount passed in or the typed decimal amount
 * converted to the token's smallest unit. Zero amounts, empty quotes and zero outputs stop early.
 * The route's fees are then checked against the wallet's SOL balance. Only a quote that passes
 * every check is stored, enables the swap and starts the countdown.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException

suspend fun SwapActivity.fetchRoute(amount: BigInteger?, inputAmount: Double) {

    try {
        val sourceToken = this.viewModel.fromToken
        val destToken = this.viewModel.toToken
        if (sourceToken == null || destToken == null) {
            return
        }
        val inTokenAmount: BigInteger = amount ?: AmountUtils.toMinUnit(inputAmount, sourceToken.decimals)
        if (inTokenAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
            this.binding.tvAmountTips.setText(this.getString(R.string.pn_swap_too_less))
            LoadingDialog.hide()
            return
        }
        val routes = this.viewModel
            .loadSolanaQuote(sourceToken.address, destToken.address, inTokenAmount)
        if (routes.isEmpty()) {
            this.resetDisplay()
            LoadingDialog.hide()
            return
        }
        // Only the first route is used; missing or non-numeric fields throw and end in the error
        // toast below.
        val route0: JsonObject = routes[0]

        if (!route0.isJsonObject()) {
            return
        }
        val outAmount = BigInteger(route0.get("outAmount").getAsString())
        val inAmount = BigInteger(route0.get("inAmount").getAsString())
        val priceImpactPct = BigDecimal(route0.get("priceImpactPct").getAsString())
        if (outAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
            this.binding.tvAmountTips.setText(this.getString(R.string.pn_swap_too_less))
            LoadingDialog.hide()
            return
        }
        val solana = ParticleNetwork.solana
        val walletAddress = ParticleWallet.getWalletAddress()
        val value = solana.getBalance(walletAddress).value
        val fees = route0.get("fees").getAsJsonObject()
        val totalFeeAndDeposits =
            fees.get("totalFeeAndDeposits").getAsBigInteger()
        val minimumSOLForTransactionElement =
            fees.get("minimumSOLForTransaction")
        val minimumSOLForTransaction =
            minimumSOLForTransactionElement?.getAsBigInteger() ?: BigInteger.ZERO

        this.updateToAmount(outAmount)
        this.updateExchangeRate(inAmount, outAmount)
        this.updateFee(totalFeeAndDeposits)
        this.updatePriceImpact(priceImpactPct.toDouble())
        // Reserve 1.5x the minimum SOL for the transaction on top of the fees
        val fee = minimumSOLForTransaction.add(
            minimumSOLForTransaction.divide(
                BigInteger.valueOf(
                    2L
                )
            )
        ).add(totalFeeAndDeposits)
        // The reserve rounds down: a minimum of 5 plus 5/2 = 2 gives 7, and totalFeeAndDeposits is
        // added to that before it is compared with the balance.
        if (value.compareTo(fee) < 0) {
            LoadingDialog.hide()
            this.binding.tvAmountTips.setText(this.getString(R.string.pn_not_enough_balance))
            return
        }
        // For the native token the fee comes out of the same balance: a balance of 1,000,000, a
        // fee of 10,000 and an amount of 995,000 total 1,005,000, so the quote is redone with
        // 990,000 and this pass ends without enabling the swap.
        if (this.viewModel.fromToken!!.address == Constants.NATIVE) {
            val amountAndFee = inTokenAmount.add(fee)
            if (amountAndFee.compareTo(value) > 0) {
                val newAmount = value.subtract(fee)
                this.quoteAmount = newAmount
                this.updateQuote(newAmount)
                LogUtils.d("dev", "重新获取路径 inTokenAmount:" + newAmount)
                return
            }
        }
        this.viewModel.swapRequest = route0
        this.enableSwapButton()
        LoadingDialog.hide()
        this.startCountdown()
    } catch (e: CancellationException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
        LoadingDialog.hide()
        ToastyUtil.showError(e.message ?: e.toString())
    }
}
