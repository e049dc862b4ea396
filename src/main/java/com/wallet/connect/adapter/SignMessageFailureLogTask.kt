/*
 * Logs the throwable message of a failed sign request through Timber, using fixed text when the
 * message is null.
 */
package com.wallet.connect.adapter

import com.walletconnect.sign.client.Sign

import timber.log.Timber

class SignMessageFailureLogTask(
    private val error: Sign.Model.Error,
) {

    fun execute() {
        Timber.tag("WalletConnect").e(error.throwable.localizedMessage ?: "Error trying to send request")
    }

}
