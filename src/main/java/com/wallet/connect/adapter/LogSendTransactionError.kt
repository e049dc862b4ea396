/*
 * Logs a send-transaction error's message under the WalletConnect tag, or fixed fallback text when
 * absent.
 */
package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

internal suspend fun logSendTransactionError(error: Sign.Model.Error) {
    Log.e(
        "WalletConnect",
        error.throwable.localizedMessage ?: "Error trying to send request"
    )
}
