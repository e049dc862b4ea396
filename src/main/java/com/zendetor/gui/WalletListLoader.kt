/*
 * Loads connected wallets from the database for the address book fragment and puts them into its
 * wallet adapter. Non-EVM chains query a fixed set of four wallet names. EVM chains query every
 * wallet name except SolanaConnect and Phantom, by sort key. On Tron, only entries whose name
 * matches Particle or AuthCore, ignoring case, are kept.
 */
package com.zendetor.gui

import android.annotation.SuppressLint
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment

object WalletListLoader {
    @SuppressLint("NotifyDataSetChanged")
    suspend fun load(fragment: AddressBookWalletFragment) {

        val topSortList = MobileWCWalletName.values().toMutableList()

        // Non-EVM chains: Particle, AuthCore, SolanaConnect and Phantom only.
        val wallets = if (!ParticleNetwork.isEvmChain()) {
            val walletNames = listOf(
                MobileWCWalletName.Particle,
                MobileWCWalletName.AuthCore,
                MobileWCWalletName.SolanaConnect,
                MobileWCWalletName.Phantom
            )

            DBService.walletInfoDao.getConnectWallet(walletNames.map { it.name })

        } else {
            // EVM chains: all enum values, in declaration order, with the two Solana-side wallets
            // removed.
            DBService.walletInfoDao.getConnectWalletBySortKey(
                topSortList.filter {
                    it.name != MobileWCWalletName.SolanaConnect.name && it.name != MobileWCWalletName.Phantom.name
                }
                    .map { it.name })
        }

        if (ParticleNetwork.getChainInfo().isTron()) {
            // Tron keeps only the two wallets matched here. For example, a MetaMask row from the
            // query is dropped.
            fragment.walletAdapter.wallets = wallets.filter {
                it.walletName.equals(MobileWCWalletName.Particle.name, true)
                        || it.walletName.equals(MobileWCWalletName.AuthCore.name, true)
            }
            fragment.walletAdapter.notifyDataSetChanged()


        } else {

            fragment.walletAdapter.wallets = wallets
            fragment.walletAdapter.notifyDataSetChanged()
        }

        fragment.walletAdapter.notifyDataSetChanged()
    }

}
