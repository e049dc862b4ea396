/*
 * Result callback for a chain switch on the main wallet screen. Failure shows an error toast, and
 * success runs WalletChainSwitchCoroutine for the chosen chain.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.model.ResultCallback
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class WalletMainChainSwitchCallback(
    private val fragment: WalletMainFragment,
    private val chainInfo: ChainInfo
) : ResultCallback {
    override fun failure() {
        ToastyUtil.showError(R.string.pn_failed)
    }

    override fun success() {
        // Launching in the fragment's lifecycle scope cancels the switch if the fragment is
        // destroyed first.
        fragment.lifecycleScope.launch {
            WalletChainSwitchCoroutine(chainInfo, fragment)()
        }
    }
}
