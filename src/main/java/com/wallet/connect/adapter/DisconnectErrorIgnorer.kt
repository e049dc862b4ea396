/*
 * A disconnect error handler that discards every error it receives.
 */
package com.wallet.connect.adapter

import com.walletconnect.sign.client.Sign

internal object DisconnectErrorIgnorer : (Sign.Model.Error) -> Unit {
    override operator fun invoke(error: Sign.Model.Error) {
        // no-op
    }
}
