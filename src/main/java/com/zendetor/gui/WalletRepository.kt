package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

/** The current wallet's account-abstraction mode. */
object WalletRepository {
    /** Brings the current wallet's smart-account mode in line with the service; nothing without a wallet. */
    suspend fun syncAAMode() {
        ParticleWallet.getWallet()?.let { WalletUtils.startOrSyncAAMode(it) }
    }
}
