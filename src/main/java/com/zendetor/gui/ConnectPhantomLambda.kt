/*
 * Click handler that saves the current chain, switches an EVM chain to Solana, and starts a
 * connection through the Solana adapter named "Phantom".
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import kotlin.jvm.internal.Lambda
import network.particle.chains.ChainInfo

class ConnectPhantomLambda(private val owner: AddWalletChooseFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Saved before the switch below, so it holds the chain that was active at the click.
        owner.previousChain = ParticleNetwork.getChainInfo()
        if (ParticleNetwork.isEvmChain()) {
            ParticleConnect.setChain(ChainInfo.Solana)
        }
        // first throws NoSuchElementException if no Solana adapter has that name.
        val phatomAdapter = ParticleConnect.getAdapters(ChainType.Solana).first { it.name == "Phantom" }
        phatomAdapter.connect(null, ConnectCallbackAdapter(owner, phatomAdapter))
    }
}
