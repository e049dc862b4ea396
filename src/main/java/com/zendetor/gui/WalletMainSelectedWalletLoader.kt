/*
 * Loads the selected wallet from the database and passes it to
 * WalletMainFragment.updateWalletAddress; without a selection, the fragment is left unchanged.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainSelectedWalletLoader(private val walletFragment: WalletMainFragment) {
    suspend fun load() {
        val selectedWallet = DBService.walletInfoDao.getSelectedWallet()
        if (selectedWallet != null) {
            walletFragment.updateWalletAddress(selectedWallet)
        }
    }
}
