package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity

class SwapErrorHandler2(val activity: SwapActivity) :
    Function1<Throwable?, Unit> {

    /**
     * Whatever the error, this resets the chain-dependent UI: EVM-only views are hidden on Solana,
     * the approval flag is cleared and the theme colors are reapplied.
     */
    override fun invoke(error: Throwable?) {
        activity.resetForChainChange()
        if (ParticleNetwork.getChainInfo().isSolanaChain) {
            activity.binding.evmOnlyView.visibility = View.GONE
        } else {
            activity.binding.evmOnlyView.visibility = View.VISIBLE
        }
        activity.viewModel.value.isApprovalPending = false
        activity.updateThemeColors()
    }
}
