package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity

class SwapErrorHandler2(val activity: SwapActivity) :
    Function1<Throwable?, Unit> {

    /**
     * Whatever the error, this resets the chain-dependent UI: EVM-only views are hidden on Solana,
     * fusion mode is turned off and the theme colors are reapplied.
     */
    override fun invoke(error: Throwable?) {
        activity.resetForChainChange()
        if (ParticleNetwork.getChainInfo().isSolanaChain) {
            activity.binding.llSwapMode.visibility = View.GONE
        } else {
            activity.binding.llSwapMode.visibility = View.VISIBLE
        }
        activity.viewModel.isFusionMode = false
        activity.updateThemeColors()
    }
}
