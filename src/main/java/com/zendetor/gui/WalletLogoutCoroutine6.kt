/*
 * Coroutine body that logs out the current wallet; throws if no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.CoroutineScope

class WalletLogoutCoroutine6 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { WalletUtils.logout(ParticleWallet.wallet!!) }
}
