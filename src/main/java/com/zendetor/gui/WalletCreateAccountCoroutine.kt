/*
 * Adds a connected account as a new wallet from the add-wallet fragment. It rejects an address
 * already stored for this adapter and switches to Ethereum when the current chain is not EVM. It
 * then builds the wallet, checks its smart-account mode, sets its chain and publishes it through
 * the fragment's view model before dismissing. The loading dialog is hidden on each path that
 * returns normally.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import network.particle.chains.ChainInfo

class WalletCreateAccountCoroutine(
    private val adapter: IConnectAdapter,
    private val account: Account,
    private val fragment: AddWalletChooseFragment
) {
    suspend fun run() {
        val walletAddress = account.publicAddress

        val walletInfoDao = DBService.walletInfoDao
        // Duplicates are matched on address and adapter name together, so one address can be
        // stored once per adapter.
        if (walletInfoDao.isAddressExist(walletAddress,  adapter.name)) {
            LoadingDialog.hide()
            ToastyUtil.showError(ParticleNetwork.getContext().getString(R.string.pn_address_exist))
            return
        }

        if (!ParticleNetwork.isEvmChain()) {
            ParticleConnect.setChain(ChainInfo.ethereum)
        }

        var wallet = WalletUtils.createSelectedWallet(account.publicAddress, adapter)

        // 1. Check aaMode
        val checkAAModeViewModel = fragment.viewModel
        val aaModeResult = checkAAModeViewModel.syncAAMode(wallet)
        // Written as false == result, so only a false result stops here. If the result can be
        // null, null carries on.
        if (false == aaModeResult) {
            LoadingDialog.hide()
            ToastyUtil.showError(fragment.getString(R.string.pn_smart_account_unavailable))
            return
        }

        // 2. Set wallet chain
        WalletUtils.setWalletChain(wallet)

        val addAddressViewModel = fragment.viewModel
        // The finished wallet reaches the rest of the screen through this value of the view model.
        addAddressViewModel.aaModeResult.value = wallet
        // 3. Dismiss
        try {
            // Any exception from dismissing is swallowed so the loading dialog below still gets
            // hidden.
            fragment.dismissAllowingStateLoss()
        } catch (e: Exception) { }

        LoadingDialog.hide()
    }
}
