/*
 * Runs after a wallet is created: it builds a wallet from the account's address and pnAdapter,
 * gives it the resource name, sets it on ParticleWallet and shows a success popup.
 */
package com.prinoren.app.chat

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.prinoren.app.R
import com.prinoren.app.ext.showMessagePopup

suspend fun PrivateChatActivity.createWalletSuccess(){
    val evmAddress = ParticleNetwork.getAddress()
    val evmWallet = WalletUtils.createSelectedWallet(evmAddress, pnAdapter)
    evmWallet.name = getString(R.string.wallet_name)
    ParticleWallet.setWallet(evmWallet)
    showMessagePopup(getString(R.string.create_wallet_success))
}
