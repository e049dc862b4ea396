package com.zendetor.gui

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.wallet.PnWalletMainFragment

/**
 * A transaction a dApp asked for over WalletConnect: its hash goes back to the dApp as the reply
 * to [requestId] on [topic]; either way the fragment then finishes the request.
 */
class WalletConnectSendTransactionCallback(
    private val fragment: PnWalletMainFragment,
    private val topic: String,
    private val requestId: Long,
) : TransactionCallback {
    override fun onTransaction(transactionHash: String?) {
        if (transactionHash != null) {
            fragment.sendResp(topic, requestId, transactionHash)
        }
        fragment.processWalletConnectResult()
    }

    override fun onError(error: ConnectError) {
        fragment.processWalletConnectResult()
    }
}
