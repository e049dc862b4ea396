/*
 * Click handler on the wallet main screen that opens the chain picker for a result, but only when
 * the user has a choice to make.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class ChainChangeClick(val fragment: WalletMainFragment) : (View) -> Unit
{
    override fun invoke(v: View) {
        val chainInfos = ParticleWallet.supportChainInfos.filter {
            it.isMainnet
        }
        // The picker opens when more than one mainnet chain is supported or test networks are
        // shown; with a single mainnet chain and test networks hidden, the click does nothing.
        if (chainInfos.size > 1 || ParticleWalletSetting.isShowTestNetwork()) {
            val launcher = fragment.activityResultLauncher
            val intent = Intent(fragment.requireContext(), ChainChangeActivity::class.java)
            intent.putExtra("ChainChangeType", ChainChangeType.CHANGE)
            intent.putExtra("isAAMode", ParticleNetwork.isAAModeEnable())
            launcher.launch(intent)
        }
    }
}
