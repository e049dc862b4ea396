package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.gui.utils.WalletUtils

/** Finds the connect adapter of the wallet in use. */
internal object ConnectAdapterFactory {
    /** The adapter named by [wallet]'s current wallet, or null when none is set or none matches. */
    fun getConnectAdapter(wallet: ParticleWallet, utils: WalletUtils): IConnectAdapter? =
        wallet.getWallet()?.let { utils.getConnectAdapter(it) }
}
