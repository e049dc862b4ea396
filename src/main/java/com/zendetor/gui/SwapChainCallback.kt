package com.zendetor.gui

import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.swap.SwapActivity
import network.particle.chains.ChainInfo

class SwapChainCallback(val activity: SwapActivity, val chainInfo: ChainInfo) : Function1<Throwable?, Unit> {
    /**
     * Runs the same whether error is null or not. The chain is set before the page is reset and
     * set up again for it.
     */
    override fun invoke(error: Throwable?) {
        ParticleConnect.setChain(chainInfo)
        activity.resetForChainChange()
        activity.setupSwapPage()
    }
}
