/*
 * Builds a standard-gas transaction that sends the token's UI amount to a recipient and returns
 * its encoded form. If building or encoding throws, it returns the activity's defaultCode.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

class BatchSendEncoder(
    private val info: BatchSendTokenInfo,
    private val sourceAddress: String,
    private val activity: BatchSendConfirmActivity
) {
    suspend fun encode(): Any? {
        return try {
            val amount = info.uiAmount
            val tokenAddress = info.tokenInfoJoinSplTokenRates.tokenInfo.address
            // The recipient is swapped for its mapped address only when the string passes
            // hasDecimalPoint and is also a key of the activity's domainAddressMap. Otherwise the
            // given string is used unchanged.
            val target = if (AmountFormatUtils.hasDecimalPoint(sourceAddress) && activity.domainAddressMap.containsKey(
                    sourceAddress
                )
            ) {
                activity.domainAddressMap[sourceAddress]!!
            } else {
                sourceAddress
            }
            val transaction =
                TransactionBuilder.buildTransaction(
                    GasFeeMode.standard,
                    tokenAddress,
                    target,
                    amount.toDouble(),
                    null,
                    null,
                    null
                )
            transaction.encode()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.defaultCode
        }
    }
}
