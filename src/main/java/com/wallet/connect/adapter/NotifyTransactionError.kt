/*
 * Passes a JSON-RPC error response to the transaction callback as a custom connect error that
 * carries the same code and message.
 */
package com.wallet.connect.adapter

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.walletconnect.sign.client.Sign

internal suspend fun notifyTransactionError(
    callback: TransactionCallback,
    errorResult: Sign.Model.JsonRpcResponse.JsonRpcError
) {
    callback.onError(ConnectError.Custom(errorResult.code, errorResult.message))
}
