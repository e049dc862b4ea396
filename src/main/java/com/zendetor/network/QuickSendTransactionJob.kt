/*
 * Sends a transaction through the AA service's quick-send path. The network is wrapped in a
 * ParticleMessageSigner so the service can get the EOA address and signatures, and the outcome
 * reaches the given callback with the chosen fee mode and optional chain ID.
 */
package com.zendetor.network

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeMode

class QuickSendTransactionJob(
    private val transaction: String,
    private val feeMode: FeeMode,
    private val callback: WebServiceCallback<SignOutput>,
    private val chainId: Long?,
    private val network: ParticleNetwork
    ) {
    suspend fun execute() {
        ParticleNetwork.getAAService().quickSendTransaction(
            transaction, feeMode, ParticleMessageSigner(network), callback, chainId
        )
    }
}
