/*
 * Hands the result of a successful JSON-RPC response to the transaction callback as the
 * transaction.
 */
package com.wallet.connect.adapter

import com.connect.common.TransactionCallback
import com.walletconnect.sign.client.Sign

internal suspend fun notifyTransactionSuccess(
    callback: TransactionCallback,
    successResult: Sign.Model.JsonRpcResponse.JsonRpcResult
) {
    callback.onTransaction(transaction = successResult.result)
}
