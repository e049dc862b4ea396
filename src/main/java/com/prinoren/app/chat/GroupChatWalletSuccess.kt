/*
 * Runs after wallet creation: builds a wallet entry from the current Particle address and the
 * activity's pnAdapter, gives it the localized wallet name, sets it as the selected wallet, then
 * shows a success message.
 */
package com.prinoren.app.chat

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.prinoren.app.R
import com.prinoren.app.ext.showMessagePopup

suspend fun GroupChatActivity.createWalletSuccess(){
    val address = ParticleNetwork.getAddress()
    val selectedWallet = WalletUtils.createSelectedWallet(address, pnAdapter).apply {
        name = getString(R.string.wallet_name)
    }
    ParticleWallet.setWallet(selectedWallet)
    showMessagePopup(getString(R.string.create_wallet_success))
}
