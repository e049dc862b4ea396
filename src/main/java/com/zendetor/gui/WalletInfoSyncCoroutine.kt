package com.zendetor.gui

import kotlinx.coroutines.CoroutineScope

/**
 * Syncs the stored wallets' smart-account info, which exists only on EVM chains. Run when the
 * WalletConnect host starts and again when a session is deleted.
 */
internal class WalletInfoSyncCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SmartAccountSyncTask().run()
    }
}
