package com.zendetor.network

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner

class ParticleMessageSigner(private val network: ParticleNetwork) : MessageSigner {
    override fun eoaAddress(): String {
        return ParticleNetworkAuth.getAddress(network)
    }

    override fun signMessage(message: String, callback: WebServiceCallback<Any>, chainId: Long?) {
        ParticleNetworkAuth.signMessage(ParticleNetwork, message, callback, chainId)
    }
}
