/*
 * Ignores its Throwable argument and moves the swap screen to the given chain, showing a loading
 * dialog before the switch.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

/**
 * setChainAndSwap Lambda实现
 */
class SetChainAndSwapLambda(private val activity: SwapActivity,private val chain: ChainInfo) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        LoadingDialog.show(activity)
        ParticleConnect.setChain(chain)
        activity.resetForChainChange()
        // The wallet load runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            activity.loadSwapActivityWallet()
        }
    }
}
