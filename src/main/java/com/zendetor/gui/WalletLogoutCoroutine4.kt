/*
 * Logs out the current wallet. The !! throws if ParticleWallet.wallet is null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class WalletLogoutCoroutine4 {
    suspend operator fun invoke() {
        WalletUtils.logout(ParticleWallet.wallet!!)
    }
}
