/*
 * Turns a wallet-creation result into a ResultCallback. On success it makes the given chain the
 * active ParticleNetwork chain, then reports success. On failure the error info is dropped and
 * only failure is reported.
 */
package com.zendetor.network

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WalletCreateOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.ResultCallback
import network.particle.chains.ChainInfo

class WalletCreateCallback(
    private val chainInfo: ChainInfo,
    private val callback: ResultCallback
) : WebServiceCallback<WalletCreateOutput> {
    override fun failure(errMsg: ErrorInfo) {
        callback.failure()
    }

    override fun success(output: WalletCreateOutput) {
        // Set before success() so the callback already sees the new chain.
        ParticleNetwork.setChainInfo(chainInfo)
        callback.success()
    }
}
