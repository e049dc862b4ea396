/*
 * Switches the current wallet to another chain by editing its chain name and id in place. The
 * fragment and ParticleWallet then get the updated wallet before ChainChangeEvent is posted.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus

class WalletChainSwitchCoroutine(
    private val chainInfo: ChainInfo,
    private val walletFragment: WalletMainFragment,
) {

    suspend operator fun invoke() {
        // Throws if no wallet is set.
        val wallet = ParticleWallet.wallet!!.apply {
            chainName = chainInfo.name
            chainId = chainInfo.id
        }
        walletFragment.wallet = wallet
        ParticleWallet.setWallet(wallet)
        EventBus.getDefault().post(ChainChangeEvent(chainInfo))
    }
}
