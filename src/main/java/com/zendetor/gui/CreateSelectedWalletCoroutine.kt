/*
 * Adds the account's public address as a wallet of the given type, unless that address and type
 * are already stored. It then asks the fragment's view model to sync smart-account mode for the
 * new wallet. On success the wallet's chain is set and the wallet is posted to aaModeResult;
 * otherwise an error toast is shown.
 */
package com.zendetor.gui

import com.connect.common.model.Account
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import network.particle.chains.ChainInfo

class CreateSelectedWalletCoroutine(
    private val account: Account,
    private val walletType: String,
    private val fragment: AddWalletChooseFragment,
) {
    suspend fun createWallet() {
        val item = account.publicAddress
        if (DBService.walletInfoDao.isAddressExist(item, walletType)) {
            ToastyUtil.showError(ParticleNetwork.getContext().getString(R.string.pn_address_exist))
        } else {
            // When the current chain is not EVM, it is switched to Ethereum before the wallet is
            // built.
            if (!ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.ethereum)
            }
            val walletInfo = WalletUtils.createSelectedWallet(item, walletType)
            val result = fragment.viewModel.syncAAMode(walletInfo)
            // Only an explicit false counts as failure; any other result takes the success path.
            if (result == false) {
                ToastyUtil.showError(fragment.getString(R.string.pn_smart_account_unavailable))
            } else {
                WalletUtils.setWalletChain(walletInfo)
                fragment.viewModel.aaModeResult.setValue(walletInfo)
            }
        }
    }
}
