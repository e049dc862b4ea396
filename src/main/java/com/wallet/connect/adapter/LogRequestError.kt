/*
 * Logs a request error's message under the WalletConnect tag, or fixed fallback text when there is
 * none.
 */
package com.wallet.connect.adapter

import android.util.Log
import com.walletconnect.sign.client.Sign

internal suspend fun logRequestError(error: Sign.Model.Error) {
    Log.e(
        "WalletConnect",
        error.throwable.localizedMessage ?: "Error trying to send request"
    )
}
