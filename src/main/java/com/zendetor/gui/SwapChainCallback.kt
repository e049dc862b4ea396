package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class SwapChainCallback(val activity: SwapActivity, val chainInfo: ChainInfo) : Function1<Throwable?, Unit> {
    /**
     * Runs the same whether p1 is null or not. The chain is set before SwapChainCoroutine is
     * launched.
     */
    override fun invoke(p1: Throwable?) {
        ParticleConnect.setChain(chainInfo)
        activity.lifecycleScope.launch(block = SwapChainCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
