/*
 * Runs only in AA mode, and only when no smart account is returned for the current EOA address. It
 * then passes the address of every stored wallet whose address is a hex string to the AA service
 * to fetch all providers' smart accounts. Any exception is printed and swallowed, so it never
 * reaches the caller.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.isHexStr

internal class SmartAccountSyncTask {
    suspend fun run() {
        if (!ParticleNetwork.isAAModeEnable()) {
            return
        }
        try {
            if (ParticleNetwork.getAAService().getSmartAccountSync(ParticleWallet.getEOAPublicAddress()) != null) {
                return
            }
            val wallets = DBService.walletInfoDao.getAllWallets()
            val associationWallets = wallets
                .filter { w -> WalletAddressUtils.getAddressForWallet(w).isHexStr() }
                .toList()
            val eoaAddressList = associationWallets
                .map { w -> WalletAddressUtils.getAddressForWallet(w) }
                .toList()

            ParticleNetwork.getAAService()
                .getAllProvidersSmartAccounts(eoaAddressList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
