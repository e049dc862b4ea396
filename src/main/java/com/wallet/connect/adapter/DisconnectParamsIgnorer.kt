/*
 * A disconnect params handler that discards the params it receives and does nothing.
 */
package com.wallet.connect.adapter

import com.walletconnect.sign.client.Sign

internal object DisconnectParamsIgnorer : (Sign.Params.Disconnect) -> Unit {
    override operator fun invoke(params: Sign.Params.Disconnect) {
        // no-op
    }
}
