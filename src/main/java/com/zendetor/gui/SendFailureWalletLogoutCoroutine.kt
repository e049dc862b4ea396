/*
 * Logs out the current wallet; a null wallet throws NullPointerException through !!.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

class SendFailureWalletLogoutCoroutine {
    suspend fun logout() {
        WalletUtils.logout(ParticleWallet.getWallet()!!)
    }
}
