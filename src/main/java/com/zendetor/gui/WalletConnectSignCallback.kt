package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.wallet.PnWalletMainFragment

/**
 * A sign callback within a wallet connect flow.
 *
 * This class implements the `SignCallback` interface; on success it sends the signature back,
 * and in both cases it lets the fragment process the wallet connect result.
 *
 * @property address The value passed first to the response.
 * @property requestId The identifier of the request.
 */
class WalletConnectSignCallback(private val fragment: PnWalletMainFragment, val address: String, val requestId: Long) : SignCallback {

    /**
     * No response is sent on error; only the result processing runs.
     */
    override fun onError(error: ConnectError) {
        fragment.processWalletConnectResult()
    }

    override fun onSigned(signature: String) {
        // The response is sent before the result is processed. Its arguments are address,
        // requestId and then the signature.
        fragment.sendResp(address, requestId, signature)
        fragment.processWalletConnectResult()
    }
}
