package com.zendetor.gui

import com.zendetor.base.model.ResultCallback
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import network.particle.chains.ChainInfo

/**
 * Result of a Particle adapter's chain switch for the swap screen: on success the page moves to
 * [chainInfo]; failure only shows an error toast.
 */
class ChainSwitchCallback(
    private val activity: SwapActivity,
    private val chainInfo: ChainInfo
) : ResultCallback {
    override fun failure() {
        ToastyUtil.showError(R.string.pn_failed)
    }

    override fun success() {
        activity.onChainSelected(chainInfo)
    }
}
