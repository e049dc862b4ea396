/*
 * Refreshes the swap screen for an entered amount. It converts the amount to the from-token's
 * minimum unit and loads quotes, keeping only the first. It shows the quoted amounts and rate.
 * Outside AA mode it then estimates the gas fee and checks the wallet balance against it. For
 * non-native tokens it checks approval, then enables either the swap or the approve path and
 * starts the countdown. State passes through activity.viewModel (quoteInfo, approvedInfo) and
 * activity.quoteAmount, and most exits hide the LoadingDialog.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException
import kotlin.math.pow

/**
 * 刷新兑换报价
 */
suspend fun refreshSwapQuote(activity: SwapActivity, amount: Double) {
    try {
        val viewModel = activity.viewModel
        // With either token unset, it returns without hiding the loading dialog or touching the
        // display.
        if (viewModel.fromToken == null || viewModel.toToken == null) return

        val amountInWei = AmountUtils.toMinUnit(amount, viewModel.fromToken!!.decimals)

        // 金额太小
        if (amountInWei.compareTo(BigInteger.valueOf(0L)) == 0) {
            activity.binding.tvAmountTips.text = activity.getString(R.string.pn_swap_too_less)
            LoadingDialog.hide()
            return
        }

        // 获取报价
        try {
            // Only the first quote is kept, so an empty result leaves quoteInfo null, which is
            // handled after the catches.
            val ret = SwapViewModel.loadAllQuotes(
                viewModel,
                viewModel.fromToken!!.address,
                viewModel.toToken!!.address,
                amountInWei
            )
            viewModel.quoteInfo = ret.firstOrNull()
        } catch (e: ServerException) {
            e.printStackTrace()
            ToastyUtil.showError("${e.error.message} ${e.error.data ?: ""}")
            LoadingDialog.hide()
            return
        } catch (e: CancellationException) {
            e.printStackTrace()
            LoadingDialog.hide()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: "")
            LoadingDialog.hide()
            return
        }
        // With no quote, the display is reset and the refresh stops before any fee or approval
        // work.
        if (viewModel.quoteInfo == null) {
            activity.resetDisplay()
            LoadingDialog.hide()
            return
        }

        val quote = viewModel.quoteInfo!!

        // 更新 UI 显示数量
        activity.updateToAmount(BigInteger(quote.toTokenAmount))

        // The quote's amount strings are parsed as integers; a non-numeric string throws and lands
        // in the outer catch.
        activity.updateExchangeRate(BigInteger(quote.fromTokenAmount),
            BigInteger(quote.toTokenAmount))

        // 非 AA 模式下检查 fee 余额及更新 Token 显示
        if (!ParticleNetwork.isAAModeEnable()) {
            val allBalance = ParticleNetwork.evm
                .getBalance(ParticleWallet.getWalletAddress())
            val feeInfoResp = ParticleNetwork.evm.suggestedGasFees()
            val feeInfo = feeInfoResp.result as EvmGasResult
            val hight = feeInfo.high
            val estimatedGas = viewModel.quoteInfo!!.estimatedGas.prefixedHexToBigInteger()
            val priceDecimal = BigDecimal(estimatedGas)
            // Fee is maxFeePerGas of the high tier × 10^9 × estimatedGas, truncated by
            // toBigInteger; e.g. maxFeePerGas 2.5 and gas 21000 give 2.5e9 × 21000 =
            // 52,500,000,000,000 minimum units.
            val gasDecimal = BigDecimal.valueOf(hight.maxFeePerGas.toDouble())
            val fee = gasDecimal
                .multiply(BigDecimal.valueOf(10.0.pow(9.0)))
                .multiply(priceDecimal)
            activity.updateFee(fee.toBigInteger())
            // 余额不足以支付手续费
            if (allBalance < fee.toBigInteger()) {
                activity.binding.tvAmountTips.text = activity.getString(R.string.pn_not_enough_fee_to_swap)
                LoadingDialog.hide()
                return
            }
            // 如果是原生币，检查是否超出余额
            if (viewModel.fromToken!!.address == Constants.NATIVE) {
                // 总金额 + 手续费 > 余额
               val amount = amountInWei.add(fee.toBigInteger())
                // When amount plus fee exceeds the balance, quoteAmount becomes the balance minus
                // six fees; e.g. balance 100 and fee 5 give 70, while balance 20 gives -10, which
                // shows the not-enough-fee tip.
                if (amount > allBalance) {
                    // 扣除预留后的金额
                    val cappedAmount =
                        allBalance.subtract(fee.toBigInteger().multiply(BigInteger.valueOf(6L)))
                    activity.quoteAmount = cappedAmount
                    if (cappedAmount < BigInteger.valueOf(0L)) {
                        activity.binding.tvAmountTips.text = activity.getString(R.string.pn_not_enough_fee_to_swap)
                        LoadingDialog.hide()
                        return
                    }
                }
            }
        }

        // Native tokens skip the approval check, so they count as approved.
        var hasApproved: Boolean = true

        // 如果不是原生 token，检查授权
        if (viewModel.fromToken!!.address != Constants.NATIVE) {
            val approvedInfo = activity.checkSwapApprove(
                viewModel.fromToken!!.address,
                amountInWei,
                viewModel.quoteInfo!!.provider
            )
            // A null approved flag counts as not approved.
            hasApproved = approvedInfo.approved == true
            LogUtils.d("jsmith", "检查授权结果：$hasApproved")
            activity.approvedInfo = approvedInfo

            // 刷新授权按钮状态
            if (!hasApproved && !ParticleNetwork.isAAModeEnable()) {
                activity.updateApproveButton()
            }
        }

        // 已授权或 AA 模式，直接更新 swap 按钮
        if (ParticleNetwork.isAAModeEnable()) {
            if (!hasApproved) {
                viewModel.approvedInfo = activity.approvedInfo
            }
            // A quoteAmount set on the activity takes precedence over the entered amount.
            val finalAmount = activity.quoteAmount ?: amountInWei
            activity.fetchSwapQuote(finalAmount, viewModel.quoteInfo!!.provider)
            activity.enableSwapButton()
            activity.binding.btApprove.visibility = View.GONE
        } else {
            if (hasApproved) {
                val finalAmount = activity.quoteAmount ?: amountInWei
                activity.fetchSwapQuote(finalAmount, viewModel.quoteInfo!!.provider)
                activity.enableSwapButton()
                activity.binding.btApprove.visibility = View.GONE
            } else {
                // 未授权
                activity.disableSwapButton()
            }
        }

        // The countdown starts only when the refresh reaches the end without an early return or
        // exception.
        LoadingDialog.hide()
        activity.startCountdown()

    } catch (e: ServerException) {
        e.printStackTrace()
        ToastyUtil.showError(e.error.message + " ${e.error.data}")
        LoadingDialog.hide()
    } catch (e: Exception) {
        e.printStackTrace()
        ToastyUtil.showError(e.message ?: "")
        LoadingDialog.hide()
    }
}
