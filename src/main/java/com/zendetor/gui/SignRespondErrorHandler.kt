package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.walletconnect.sign.client.Sign

/**
 * Logs a reply to a dApp that WalletConnect could not deliver.
 */
object SignRespondErrorHandler : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {
        LogUtils.e(error.throwable)
    }
}
