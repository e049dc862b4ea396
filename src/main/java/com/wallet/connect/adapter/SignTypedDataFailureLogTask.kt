/*
 * Writes a failed request's throwable message to the Android log, or fixed text when the message
 * is null.
 */
package com.wallet.connect.adapter

import android.util.Log

import com.walletconnect.sign.client.Sign

class SignTypedDataFailureLogTask(
    private val error: Sign.Model.Error,
) {

    fun execute() {
        Log.e("WalletConnect", error.throwable.localizedMessage ?: "Error trying to send request")
    }

}
