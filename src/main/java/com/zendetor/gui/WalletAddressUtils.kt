/*
 * Resolves the address to show for a stored wallet record and tells whether a record carries the
 * MobileWCWalletName Particle or AuthCore name.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect

object WalletAddressUtils {
    fun getAddressForWallet(wallet: WalletInfo): String {
        // first throws NoSuchElementException when no adapter has the wallet's name. An
        // IParticleConnectAdapter yields the address from its user info for the current chain
        // type, or an empty string if that is missing, and any other adapter falls back to
        // wallet.address.
        return ParticleConnect.getAdapters()
            .first { it.name == wallet.walletName }
            .let { connectAdapter ->
                (connectAdapter as? IParticleConnectAdapter)?.let { adapter ->
                    if (ParticleNetwork.isEvmChain()) {
                        adapter.userInfo
                            ?.getWallet(ChainType.EVM)
                            ?.publicAddress
                            .orEmpty()
                    } else {
                        adapter.userInfo
                            ?.getWallet(ChainType.Solana)
                            ?.publicAddress
                            .orEmpty()
                    }
                } ?: wallet.address
            }
    }

    /**
     * A null wallet yields false, because null matches neither enum name.
     */
    fun isParticleWallet(wallet: WalletInfo?): Boolean {
        return wallet?.walletName == MobileWCWalletName.Particle.name
                || wallet?.walletName == MobileWCWalletName.AuthCore.name
    }
}
