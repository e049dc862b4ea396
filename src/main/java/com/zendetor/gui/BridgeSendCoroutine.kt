/*
 * Prepares a cross-chain bridge send for PNBridgeActivity and leaves the result in the activity's
 * fields instead of returning it. It records the native balance, checks the bridge allowance for
 * non-native tokens, requests a quote, shows the received amount and fees, and encodes the bridge
 * transaction into activity.transactions. In AA mode, an approval transaction, when one is needed,
 * is queued ahead of the bridge transaction in the same list. Without AA mode, a needed approval
 * stops the flow and is left in activity.transaction. Every early return and both catch blocks
 * hide LoadingDialog.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.infrastructure.net.data.resp.BridgeApproveResult
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteResp
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.statusEnable
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount is passed to the quote through toBigInteger, so any fractional part is truncated
 * rather than rounded.
 */
class BridgeSendCoroutine(
    private val activity: PNBridgeActivity, private val amount: BigDecimal
) {
    suspend fun send() {
        try {
            // Clearing first means the list holds only this run's transactions, so repeated sends
            // do not stack old approve or bridge entries.
            activity.transactions.clear()
            // The lookup keys on wallet address, lowercased chain name, chain id and the "native"
            // tag. A null chainInfo throws at the !! and lands in the generic catch.
            val tokenInfoJoin = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.walletAddress,
                activity.fromData.chainInfo?.name?.lowercase()!!,
                activity.fromData.chainInfo?.id!!,
                "native"
            )
            activity.nativeAmount = tokenInfoJoin.tokenInfo.amount

            // Non-native tokens need an allowance for the bridge before a quote can be sent
            activity.fromData.tokenInfoJoinSplTokenRates?.apply {
                tokenInfo?.apply {
                    if (!isNative) {
                        // The display amount is converted to the smallest unit. For example,
                        // "1,000.5" with 6 decimals becomes 1000.5 × 10^6 = 1000500000, and digits
                        // beyond the decimals are dropped by toBigInteger.
                        val amountWei =
                            BigDecimal(
                                AmountFormatUtils.removeSpacesAndCommas(activity.fromData.uiAmount)
                            ).multiply(
                                BigDecimal.valueOf(10).pow(
                                    activity.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.decimals
                                )
                            ).toBigInteger()


                        val approve = ParticleNetwork.evm.particleBridgeCheckApprove(
                            ParticleWallet.walletAddress,
                            activity.fromData.chainInfo?.id!!,
                            address,
                            amountWei
                        )

                        // A failed allowance check shows the error and returns before any quote is
                        // requested.
                        if (!approve.isSuccess) {
                            ToastyUtil.showError(approve.error.toString())
                            LoadingDialog.hide()
                            return
                        }

                        (approve.result as BridgeApproveResult).let {
                            // When the allowance is insufficient, the approve transaction from the
                            // response is built with a null gas limit.
                            if (!it.approved) {
                                val tx = it.tx!!
                                activity.transaction = TransactionHelper.buildEvmTransaction(
                                    tx.to, tx.value,
                                    tx.data,
                                    null,
                                    activity.fromData.chainInfo
                                )
                                // Outside AA mode the user must first send the approval held in
                                // activity.transaction, so the quote is skipped and only the
                                // approve text is refreshed.
                                if (!activity.aaModeEnabled) {
                                    activity.updateApproveText()
                                    LoadingDialog.hide()
                                    return
                                } else {
                                    // In AA mode the approve transaction is batched with the bridge transaction
                                    activity.transactions.add(activity.transaction!!.encode())
                                }
                            }
                        }
                    }
                }
            }

            // Slippage is read as a float from the text view. Text that cannot be parsed throws
            // and is handled by the generic catch.
            val quote = ParticleNetwork.evm.particleBridgeGetQuote(
                ParticleWallet.walletAddress,
                activity.fromData.chainInfo?.id!!,
                activity.fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.address,
                activity.toData!!.chainInfo!!.id,
                activity.toData!!.splToken!!.address,
                amount.toBigInteger(),
                activity.binding.tvSlippage.text.toString().toFloat()
            )
            if (!quote.isSuccess) {
                ToastyUtil.showError(quote.error.toString())
                LoadingDialog.hide()
                return
            }
            val quoteResp = quote.result as BridgeGetQuoteResp
            // The quoted output, which may arrive as a decimal string, is rounded half-up to a
            // whole unit count before formatting. For example, "1234.6" becomes 1235, which is
            // then scaled by the token's decimals.
            val formattedAmount = NumberFormatter.formatAmount(
                BigDecimal(quoteResp.toTokenAmount).setScale(0, RoundingMode.HALF_UP).toBigInteger(),
                quoteResp.toToken.decimals,
                scale = quoteResp.toToken.decimals
            )
            activity.toData!!.uiAmount = formattedAmount
            activity.toData!!.uiAmountUsd = activity.viewModel.formatFiatValue(
                quoteResp.toToken.chainId,
                quoteResp.toToken,
                BigDecimal(quoteResp.toTokenAmount).setScale(0, RoundingMode.HALF_UP)
                    .toBigInteger()
            )
            activity.updateToView(activity.toData!!)
            activity.binding.tvGasFee.text =
                activity.viewModel.formatGasFee(quoteResp)
            // The network cost derived from the quote is stored on the activity alongside the
            // displayed gas fee.
            activity.networkCostAmount =
                activity.viewModel.estimateFeeDelta(quoteResp)

            // AA mode builds raw transaction data from the EOA address and the hex chain id,
            // without a gas limit. The non-AA branch instead passes the quote's hex estimatedGas
            // as an Int, so "0x5208" becomes 21000.
            val transaction = if (activity.aaModeEnabled) {
                if (ParticleNetwork.chainInfo.isEIP1559Supported) {
                    EIP1559TransactionData(
                        ParticleNetwork.chainId.toString().toHexStr(),
                        ParticleWallet.eoaPublicAddress,
                        quoteResp.tx.to,
                        quoteResp.tx.value,
                        quoteResp.tx.data
                    )
                } else {
                    LegacyTransactionData(
                        ParticleNetwork.chainId.toString().toHexStr(),
                        ParticleWallet.eoaPublicAddress,
                        quoteResp.tx.to,
                        quoteResp.tx.value,
                        quoteResp.tx.data
                    )
                }
            } else {
                TransactionHelper.buildEvmTransaction(
                    quoteResp.tx.to,
                    quoteResp.tx.value,
                    quoteResp.tx.data,
                    quoteResp.estimatedGas.prefixedHexToBigInteger().toInt(),
                    activity.fromData.chainInfo
                )
            }
            // The bridge transaction is appended after any approval added earlier, so the list
            // order is approve first, then bridge.
            activity.transactions.add(transaction.encode())

            // Send controls are enabled only once the transaction list is complete.
            activity.binding.tvSend.statusEnable()
            activity.binding.mcvSend.statusEnable()

            LoadingDialog.hide()
        } catch (e: ServerException) {
            // ServerException is caught before the generic handler so that its error field is
            // shown instead of the exception text.
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(
                e.error.toString()
                    ?: activity.getString(R.string.pn_failed)
            )
        } catch (e: Exception) {
            // Any other failure, including the !! dereferences and number parsing, ends here with
            // the loading dialog hidden.
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(
                e.toString() ?: activity.getString(R.string.pn_failed)
            )
        }
    }

}
