/*
 * Quick-sends a transaction through the service from ParticleNetwork.getAAService with the given
 * fee mode, passing a request handler built from this adapter and the public address, and a result
 * handler that wraps the callback.
 */
package com.wallet.connect.adapter

import com.connect.common.TransactionCallback
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode

internal suspend fun BaseWalletConnectAdapter.signAndSendTransaction(
    transaction: String,
    feeMode: FeeMode,
    publicAddress: String,
    callback: TransactionCallback
) {
    ParticleNetwork.getAAService()
        .quickSendTransaction(
            transaction,
            feeMode,
            SendTransactionRequestHandler(this, publicAddress),
            SendTransactionResultHandler(callback)
        )
}
