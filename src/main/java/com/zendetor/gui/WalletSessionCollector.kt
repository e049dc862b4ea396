/*
 * Session event collector that resyncs wallet info only when a session is deleted. Every other
 * model is ignored.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.walletconnect.sign.client.Sign

class WalletSessionCollector(val fragment: PnWalletMainFragment) :
    suspend (Sign.Model) -> Unit {

    override suspend fun invoke(model: Sign.Model) {
        if (model is Sign.Model.DeletedSession) {
            fragment.syncWalletInfo()
        }
    }

}
