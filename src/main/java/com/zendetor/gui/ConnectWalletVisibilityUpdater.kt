/*
 * Shows or hides the Particle Auth wallet row of an add-wallet screen. The choice depends on
 * whether the wallet database holds a connected wallet of either listed type. The function
 * suspends so the DAO query can run inside a coroutine.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.model.MobileWCWalletName

class ConnectWalletVisibilityUpdater(private val view: AddWalletFragment) {
    suspend fun updateVisibility() {
        val walletInfoDao = DBService.getWalletInfoDao()
        val connectedWallet = walletInfoDao.getConnectWallet(
            listOf(
                MobileWCWalletName.Particle.name,
                MobileWCWalletName.AuthCore.name
            )
        )
        // Only offer this entry while no Particle or AuthCore wallet is connected.
        if (connectedWallet.isEmpty()) {
            view.binding.rlParticleAuthWallet.visibility = View.VISIBLE
        } else {
            view.binding.rlParticleAuthWallet.visibility = View.GONE
        }
    }
}
