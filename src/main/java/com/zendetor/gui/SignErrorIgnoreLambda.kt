/*
 * WalletConnect Sign error callback that discards every error.
 */
package com.zendetor.gui

import com.walletconnect.sign.client.Sign

object SignErrorIgnoreLambda : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {
        // Errors are ignored.
    }
}
