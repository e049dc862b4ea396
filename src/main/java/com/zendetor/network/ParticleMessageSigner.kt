/*
 * Adapts ParticleNetwork to the MessageSigner interface used by the AA service. The EOA address
 * comes from the network instance, and signing is passed to ParticleNetwork.signMessage with the
 * chain ID unchanged.
 */
package com.zendetor.network

import com.zendetor.network.ParticleNetworkAuth.signMessage
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner

class ParticleMessageSigner(private val network: ParticleNetwork) : MessageSigner {
    override fun eoaAddress(): String {
        return network.getAddress()
    }

    override fun signMessage(message: String, callback: WebServiceCallback<Any>, chainId: Long?) {
        ParticleNetwork.signMessage(message, callback, chainId)
    }
}
