/*
 * A WalletConnect sign-error handler that silently discards every error it receives.
 */
package com.zendetor.gui

import com.walletconnect.sign.client.Sign

object IgnoreSignErrorAction : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {}
}
