/*
 * Sign callback for a wallet request. On success it sends the signature back with the request id
 * and time. The fragment then processes the result on success and on error.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.wallet.PnWalletMainFragment

class WalletSignCallback(
    val fragment : PnWalletMainFragment,
    val requestId: String,
    val requestTime: Long
) :
    SignCallback {
    override fun onSigned(signature: String) {
        fragment.sendResp(requestId, requestTime, signature)
        fragment.processWalletConnectResult()
    }

    override fun onError(error: ConnectError) {
        fragment.processWalletConnectResult()
    }
}
