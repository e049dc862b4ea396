/*
 * Applies the selected wallet's chain, starts or syncs AA mode behind a loading dialog when AA is
 * enabled, reloads the wallet list, then makes sure the active AA service supports the current
 * chain.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

suspend fun ManageWalletActivity.manageWalletAaSync(
    walletItem: ManageWalletItem,
) {
    // walletInfo must be non-null here; the !! throws otherwise.
    WalletUtils.setWalletChain(walletItem.walletInfo!!)
    if (ParticleNetwork.isAAModeEnable()) {
        LoadingDialog.show(this@manageWalletAaSync)
        WalletUtils.startOrSyncAAMode(walletItem.walletInfo)
        LoadingDialog.hide()
    }
    loadWalletItems()

    if (ParticleNetwork.isAAModeEnable()) {
        // Check if AAService supports the current ChainId. If not, switch to a registered AAService that supports it.
        val aaProvider = ParticleNetwork.getAAService().iaaProvider
        val allAAService = ParticleNetwork.getRegisterAAServices().values.toList()
        val existed = aaProvider.supportedChainIds.contains(ParticleNetwork.getChainId())

        if (!existed) {
            // Picks the first registered service that supports the chain; first throws
            // NoSuchElementException if none does.
            allAAService.first {
                it.iaaProvider.supportedChainIds.contains(ParticleNetwork.getChainId())
            }.let {
                ParticleNetwork.setAAService(it)
            }
        }
    }
}
