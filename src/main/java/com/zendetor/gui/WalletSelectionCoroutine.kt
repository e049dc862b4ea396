/*
 * Finishes adding a connected wallet. A duplicate address stops the flow with an error. Otherwise
 * a new wallet is created, given its chain, and handed to the dialog's view model before the
 * dialog closes.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.delay

suspend fun walletSelectionCoroutine(
    adapter: IConnectAdapter,
    account: Account,
    dialog: AddWalletChooseFragment
) {
    val address = account.publicAddress
    // Duplicates are checked only against entries stored under the Phantom wallet name.
    val exist =
        DBService.walletInfoDao.isAddressExist(address, MobileWCWalletName.Phantom.name)
    if (exist) {
        // On a duplicate, the previous chain is restored and the dialog stays open, and the
        // function returns after about two seconds of delays.
        dialog.previousChain?.let { ParticleConnect.setChain(it) }
        delay(1000)
        ToastyUtil.showError(ParticleNetwork.getContext().getString(R.string.pn_address_exist))
        delay(1000)
        return
    }
    val wallet = WalletUtils.createSelectedWallet(address, adapter)
    WalletUtils.setWalletChain(wallet)
    dialog.viewModel.aaModeResult.value = wallet
    dialog.dismissAllowingStateLoss()
}
